/*
 * Runnable that unloads an MRAID banner: it blanks the controller's ad view, then reports the
 * "unload" command as completed back to the same controller.
 */
package com.chartboost.heliumsdk.impl;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDController;

public final class BannerUnloadTask implements Runnable {
    public final DTBAdMRAIDBannerController bannerController;

    @Override
    public final void run() {
        DTBAdMRAIDController controller = this.bannerController;
        // The web view is cleared first, so completion is reported only after the ad content is
        // gone.
        controller.getAdView().loadUrl("about:blank");
        controller.commandCompleted("unload");
    }

    public BannerUnloadTask(DTBAdMRAIDBannerController bannerController) {
        this.bannerController = bannerController;
    }
}
