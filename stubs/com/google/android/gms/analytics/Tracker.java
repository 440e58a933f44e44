/*
 * Stand-in for com.google.android.gms.analytics.Tracker of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.analytics;

public class Tracker {
  public Tracker() {}
  public Object enableAdvertisingIdCollection(boolean p0) { return null; }
  /**
   * Sends nothing; the library queues a hit.
   */
  public Object send(Object p0) { return null; }
  public Object setSampleRate(double p0) { return null; }
  public Object setScreenName(String p0) { return null; }
}
