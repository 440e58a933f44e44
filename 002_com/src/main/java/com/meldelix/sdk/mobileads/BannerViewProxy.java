package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.view.View;

/**
 * Gives the controller a narrow container over BannerView. Only showAd and getContext do anything.
 * The overlay, close button and closeAd calls are ignored for banners.
 */
class BannerViewProxy implements AdContainer {
	private BannerView mBannerView;

	BannerViewProxy(BannerView bannerView) {
		mBannerView = bannerView;
	}

	@Override
	public void showAd(View contentView) {
		mBannerView.showAd(contentView);
	}

	@Override
	public void showAdOverlay(View adOverlay) {
		// nothing for now
	}

	@Override
	public void showAdOverlayCentred(View adOverlay) {
		// nothing for now
	}

	@Override
	public void hideOverlay(View v) {
		// nothing for now
	}

	@Override
	public void showCloseButton() {
		// nothing for now
	}

	@Override
	public void hideCloseButton() {
		// nothing for now
	}

	@Override
	public Activity getContext() {
		return (Activity) mBannerView.getContext();
	}

	@Override
	public void closeAd() {
		// nothing for now
	}
}
