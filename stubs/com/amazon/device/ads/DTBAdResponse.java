/*
 * Stand-in for com.amazon.device.ads.DTBAdResponse of Amazon Mobile Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.ads;

public class DTBAdResponse {
  public DTBAdResponse() {}
  public String getBidId() { return ""; }
  public java.util.Map<String, java.util.List<String>> getDefaultDisplayAdsRequestCustomParams() { return new java.util.HashMap<>(); }
  public String getMoPubKeywords() { return ""; }
}
