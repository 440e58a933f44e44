/*
 * Stand-in for com.adjust.sdk.AdjustInstance of Adjust SDK, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.adjust.sdk;

public class AdjustInstance {
  public AdjustInstance() {}
  public Object trackEvent(com.adjust.sdk.AdjustEvent p0) { return null; }
}
