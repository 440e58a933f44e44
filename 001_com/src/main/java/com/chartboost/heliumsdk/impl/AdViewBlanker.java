/*
 * Runnable that, when run, loads about:blank into the ad view of the captured MRAID controller,
 * replacing the page it was showing.
 */
package com.chartboost.heliumsdk.impl;

import com.amazon.device.ads.DTBAdMRAIDController;

public final class AdViewBlanker implements Runnable {
    public final DTBAdMRAIDController controller;

    public AdViewBlanker(DTBAdMRAIDController controller) {
        this.controller = controller;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controller.getAdView().loadUrl("about:blank");
    }
}
