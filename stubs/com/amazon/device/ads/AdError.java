/*
 * Stand-in for com.amazon.device.ads.AdError of Amazon Mobile Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.ads;

public class AdError {
  public AdError() {}
  /**
   * Answers this error here; the SDK returns an AdError.ErrorCode.
   */
  public com.amazon.device.ads.AdError getCode() { return this; }
  public String getMessage() { return ""; }
  public String name() { return ""; }
}
