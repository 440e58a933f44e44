/*
 * Stand-in for com.bugsnag.android.Bugsnag of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag.android;

public class Bugsnag {
  public static void addMetadata(String p0, String p1, Object p2) {}
  public static com.bugsnag.android.LastRunInfo getLastRunInfo() { return null; }
  public static void leaveBreadcrumb(String p0) {}
  public static void setUser(String p0, String p1, String p2) {}
  public static void startSession() {}
}
