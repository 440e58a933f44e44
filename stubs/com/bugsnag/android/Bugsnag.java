/*
 * Stand-in for com.bugsnag.android.Bugsnag of Bugsnag, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.bugsnag.android;

public class Bugsnag {
  public Bugsnag() {}
  public static java.util.List<Object> addMetadata(String p0, String p1, Object p2) { return new java.util.ArrayList<>(); }
  public static com.bugsnag.android.LastRunInfo getLastRunInfo() { return new com.bugsnag.android.LastRunInfo(); }
  public static Object leaveBreadcrumb(String p0) { return null; }
  public static Object leaveBreadcrumb(String p0, Object p1, com.bugsnag.android.BreadcrumbType p2) { return null; }
  public static Object notify(Object p0) { return null; }
  public static Object setUser(String p0, String p1, String p2) { return null; }
  public static Object startSession() { return null; }
}
