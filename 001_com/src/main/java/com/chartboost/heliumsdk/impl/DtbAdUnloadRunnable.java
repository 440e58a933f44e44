package com.chartboost.heliumsdk.impl;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

/**
 * Blanks the controller's ad view and reports the unload command as completed.
 */
public final class DtbAdUnloadRunnable implements Runnable {
    public final DTBAdMRAIDBannerController controller;

    public DtbAdUnloadRunnable(final DTBAdMRAIDBannerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // Blanks the view first, so it shows nothing before the unload is reported as complete.
        this.controller.getAdView().loadUrl("about:blank");
        this.controller.commandCompleted("unload");
    }
}
