/*
 * Stand-in for com.amazon.device.ads.DTBAdInterstitialListener of Amazon Mobile Ads, which no registry serves
 * here: told of an interstitial's events. Only the callbacks this program calls.
 */
package com.amazon.device.ads;

public interface DTBAdInterstitialListener {
  void onAdClicked(android.view.View adView);

  void onAdLeftApplication(android.view.View adView);
}
