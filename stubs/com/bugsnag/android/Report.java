/*
 * Stand-in for com.bugsnag.android.Report of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag.android;

public class Report {
  public Report() {}
  public Object addToTab(String p0, String p1, Object p2) { return null; }
  public String getContext() { return ""; }
  public com.bugsnag.android.Report getError() { return this; }
  public Severity getSeverity() { return Severity.ERROR; }
  public Object setContext(Object p0) { return null; }
}
