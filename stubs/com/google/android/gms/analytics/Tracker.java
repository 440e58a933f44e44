/*
 * Stand-in for com.google.android.gms.analytics.Tracker of Google Play services, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.google.android.gms.analytics;

public class Tracker {
  public void enableAdvertisingIdCollection(boolean p0) {}
  public void setSampleRate(double p0) {}
  public void setScreenName(String p0) {}
}
