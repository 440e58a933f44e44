/*
 * Runnable that unloads a banner ad by pointing its ad view at a blank page and then reporting the
 * "unload" command as completed to the controller that owns that view.
 */
package com.chartboost.heliumsdk.impl;

import com.amazon.device.ads.DTBAdMRAIDBannerController;
import com.amazon.device.ads.DTBAdMRAIDController;

public final class AdViewUnloadRunnable implements Runnable {

  public final DTBAdMRAIDBannerController bannerController;

  public AdViewUnloadRunnable(DTBAdMRAIDBannerController bannerController) {
    this.bannerController = bannerController;
  }

  @Override
  public void run() {
    DTBAdMRAIDController mraidController = bannerController;
    // Loading about:blank replaces whatever the view was showing before the completion is
    // reported, so the page is already cleared when the command is marked done.
    mraidController.getAdView().loadUrl("about:blank");
    mraidController.commandCompleted("unload");
  }

}
