/*
 * Stand-in for com.adjust.sdk.AdjustConfig of Adjust SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.adjust.sdk;

public class AdjustConfig {
  public AdjustConfig(android.content.Context p0, String p1, String p2) {}
  public AdjustConfig() {}
  public Object setAppSecret(long p0, long p1, long p2, long p3, long p4) { return null; }
  public Object setOnEventTrackingSucceededListener(Object p0) { return null; }
}
