/*
 * Stand-in for com.adjust.sdk.AdjustEvent of Adjust SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.adjust.sdk;

public class AdjustEvent {
  public AdjustEvent() {}
  public AdjustEvent(String p0) {}
  public Object addCallbackParameter(String p0, String p1) { return null; }
  public Object setRevenue(double p0, String p1) { return null; }
}
