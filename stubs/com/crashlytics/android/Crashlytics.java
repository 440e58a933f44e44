/*
 * Stand-in for com.crashlytics.android.Crashlytics of Crashlytics (Fabric), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.crashlytics.android;

public class Crashlytics {
  public static void getInstance() {}
  public static void log(String p0) {}
  public static void logException(Object p0) {}
  public static void setBool(String p0, boolean p1) {}
  public static void setInt(String p0, int p1) {}
  public static void setLong(String p0, long p1) {}
  public static void setString(String p0, String p1) {}
  public static void setUserIdentifier(String p0) {}

  public static class Builder {
  }
}
