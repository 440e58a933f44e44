/*
 * Stand-in for com.amazon.device.ads.DTBAdRequest of Amazon Mobile Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.ads;

public class DTBAdRequest {
  public DTBAdRequest() {}
  public Object loadAd(com.amazon.device.ads.DTBAdCallback p0) { return null; }
  public Object setSizes(Object p0) { return null; }
}
