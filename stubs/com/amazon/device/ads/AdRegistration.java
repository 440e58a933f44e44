/*
 * Stand-in for com.amazon.device.ads.AdRegistration of Amazon Mobile Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.ads;

public class AdRegistration {
  public AdRegistration() {}
  public static com.amazon.device.ads.AdRegistration getInstance(String p0, android.content.Context p1) { return new com.amazon.device.ads.AdRegistration(); }
}
