/*
 * Wraps a banner view for display in an AdContainer. After the base loadAd runs, loadAd registers
 * this adapter as the view's listener and requests an ad. showAd hands the view to the container
 * and marks it visible, and the container's visibility callbacks are forwarded to the view.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.AdModel;

/**
 * This creative adapter represents the code needed specifically to load and display a Burstly banner.
 * 
 *
 */
public class BurstlyBannerCreativeAdapter extends BaseBurstlyCreativeAdapter {
	
	private static final String LOG_TAG =  BurstlyBannerCreativeAdapter.class.getSimpleName();

	@Override
	String getBurstlyViewIdPrefix() {
		return BANNER_BURSTLY_VIEW;
	}
	
	private static final String BANNER_BURSTLY_VIEW = "bannerBurstlyView";
	
	BurstlyBannerCreativeAdapter(AdModel ad,
			 AdTargetingParameters localTargetingParams,
			 CreativeAdapterDelegate delegate,
			 AdReportService reportService,
			 AdConfiguration configuration) {
		super(ad, localTargetingParams, delegate, reportService, configuration);
	}

	@Override
	public void loadAd(Activity activityContext) {
		super.loadAd(activityContext);
		mBurstlyView.setBurstlyAdListener(this);
		// The ad model's rotation interval is passed on as the view's session life.
		mBurstlyView.setDefaultSessionLife(mAd.getRotationInterval());
		mBurstlyView.sendRequestForAd();
	}

	@Override
	public boolean showAd(AdContainer container, long timeoutSeconds) {
		mContainer = container;
    	if (mBurstlyView != null) {
    		mContainer.showAd(mBurstlyView);
    		onAdVisible();
    	}
		// Returns true whether or not a view exists, so the caller treats the show as accepted
		// either way.
		return true;
	}

	@Override
	public void requestClose() {
		//This should not be called in banner creative adapter.
	}
	
	@Override
	public void onReusedAd(AdModel ad) {
		// Reuse keeps the existing view and only swaps in the new ad model, consistent with
		// isSafeToReuse returning true.
		mAd = ad;
	}

	@Override
	public boolean isSafeToRotate() {
		return true;
	}

	@Override
	public boolean isDirect() {
		return false;
	}
	
	@Override 
	public boolean isSafeToReuse() {
		return true;
	}
	
	@Override
	public void onAdVisible() {
		if (mBurstlyView != null) {
			mBurstlyView.onShowActivity();
		}
	}
	
	@Override
	public void onAdHidden() {
		if (mBurstlyView != null) {
			mBurstlyView.onHideActivity();
		}
	}
}
