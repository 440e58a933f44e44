/*
 * Stand-in for com.crashlytics.android.Crashlytics of Crashlytics (Fabric), which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.crashlytics.android;

public class Crashlytics {
  public Crashlytics() {}
  /**
   * Unlike Crashlytics, whose crash() throws, this returns null.
   */
  public Object crash() { return null; }
  public static com.crashlytics.android.Crashlytics getInstance() { return new com.crashlytics.android.Crashlytics(); }
  public static Object log(String p0) { return null; }
  public static Object logException(Object p0) { return null; }
  public static Object setBool(String p0, boolean p1) { return null; }
  public static Object setInt(String p0, int p1) { return null; }
  public static Object setLong(String p0, long p1) { return null; }
  public static Object setString(String p0, String p1) { return null; }
  public static Object setUserIdentifier(String p0) { return null; }

  public static class Builder {
    public Builder() {}
  }
}
