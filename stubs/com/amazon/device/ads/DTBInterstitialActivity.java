/*
 * Stand-in for com.amazon.device.ads.DTBInterstitialActivity of Amazon Mobile Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.ads;

public class DTBInterstitialActivity {
  public DTBInterstitialActivity() {}
  public boolean getUseCustomClose() { return false; }
}
