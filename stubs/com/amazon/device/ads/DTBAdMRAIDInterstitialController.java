/*
 * Stand-in for com.amazon.device.ads.DTBAdMRAIDInterstitialController of Amazon Mobile Ads, which no registry serves here.
 * Written from the calls in this program: only the members that it uses. Methods that would reach
 * the service do nothing and answer empty.
 */
package com.amazon.device.ads;

public class DTBAdMRAIDInterstitialController {
  public android.view.View adView;
  public DTBAdInterstitialListener interstitialListener;
  public DTBAdMRAIDInterstitialController() {}
}
