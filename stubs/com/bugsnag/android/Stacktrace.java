/*
 * Stand-in for com.bugsnag.android.Stacktrace of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag.android;

public class Stacktrace {
  public static int a;
  public Stacktrace() {}
  public Stacktrace(Object p0) {}
  public java.util.List<com.bugsnag.android.Stackframe> getTrace() { return new java.util.ArrayList<>(); }
}
