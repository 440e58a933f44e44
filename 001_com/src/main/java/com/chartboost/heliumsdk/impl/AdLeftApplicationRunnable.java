/*
 * Runnable that reports to the controller's interstitial listener that the ad left the
 * application, passing the controller's ad view; both are read when run, not at construction.
 */
package com.chartboost.heliumsdk.impl;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;

public final class AdLeftApplicationRunnable implements Runnable {
  public final DTBAdMRAIDInterstitialController controller;

  public AdLeftApplicationRunnable(DTBAdMRAIDInterstitialController controller) {
    this.controller = controller;
  }

  @Override
  public final void run() {
      this.controller.interstitialListener.onAdLeftApplication(this.controller.adView);
  }
}
