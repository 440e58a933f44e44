package com.chartboost.heliumsdk.impl;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

/**
 * Runnable that recomputes the exposure of a banner controller's ad view.
 */
public final class ExposureRecomputer implements Runnable {
	
	public final DTBAdMRAIDBannerController controller;
	
	/**
	 * Constructor.
	 * @param controller banner controller whose ad view exposure is recomputed.
	 */
	public ExposureRecomputer(final DTBAdMRAIDBannerController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void run() {
		// Passes true to computeExposure; the ad view must already exist when this runs.
		controller.getAdView().computeExposure(true);
	}

}
