/*
 * Runnable that sets a banner MRAID controller's close indicator visibility from its
 * useCustomClose flag.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDController;

public final class MraidCloseIndicatorRunnable implements Runnable {

    public final DTBAdMRAIDBannerController controller;

    public MraidCloseIndicatorRunnable(DTBAdMRAIDBannerController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        // The fields read below are declared on the base DTBAdMRAIDController type. INVISIBLE
        // keeps the indicator's layout space, unlike GONE.
        DTBAdMRAIDController controller = this.controller;
        // Hide the close indicator when the ad draws its own close button
        controller.closeIndicatorRegion.setVisibility(controller.useCustomClose ? View.INVISIBLE : View.VISIBLE);
    }
}
