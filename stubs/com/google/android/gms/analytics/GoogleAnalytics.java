/*
 * Stand-in for com.google.android.gms.analytics.GoogleAnalytics of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.analytics;

public class GoogleAnalytics {
  public GoogleAnalytics() {}
  public com.google.android.gms.analytics.Tracker newTracker(int configResId) { return new com.google.android.gms.analytics.Tracker(); }
  /**
   * A new object per call; the library keeps one shared instance.
   */
  public static com.google.android.gms.analytics.GoogleAnalytics getInstance(android.content.Context p0) { return new com.google.android.gms.analytics.GoogleAnalytics(); }
  public com.google.android.gms.analytics.GoogleAnalytics getLogger() { return this; }
  public Object setAppOptOut(boolean p0) { return null; }
  public Object setDryRun(boolean p0) { return null; }
  public Object setLogLevel(int p0) { return null; }
}
