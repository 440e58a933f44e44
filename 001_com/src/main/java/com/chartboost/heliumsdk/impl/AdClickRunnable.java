/*
 * Forwards an ad click to the interstitial controller's listener when run, passing the
 * controller's ad view; both are read at run time, not at construction.
 */
package com.chartboost.heliumsdk.impl;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;

public final class AdClickRunnable implements Runnable {
    public final DTBAdMRAIDInterstitialController controller;

    public AdClickRunnable(DTBAdMRAIDInterstitialController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        this.controller.interstitialListener.onAdClicked(this.controller.adView);
    }
}
