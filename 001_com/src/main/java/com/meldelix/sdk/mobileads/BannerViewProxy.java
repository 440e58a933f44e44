/*
 * Lets a banner controller treat a BaseBannerView as its ad container: only showAd and getContext
 * reach the view, while the close-button, overlay and close calls have empty bodies.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;
import android.view.View;

/**
 * AdContainer that forwards ad display to a BaseBannerView; the other container calls do nothing.
 */
public class BannerViewProxy implements AdContainer {

    private BaseBannerView mBannerView;

    public BannerViewProxy(BaseBannerView bannerView) {
        mBannerView = bannerView;
    }

    @Override
    public void showAd(View adView) {
        mBannerView.showAd(adView);
    }

    @Override
    public Activity getContext() {
        // Throws ClassCastException if the view was created with a context that is not an
        // Activity.
        return (Activity) mBannerView.getContext();
    }

    @Override
    public void showCloseButton() {

    }

    @Override
    public void hideCloseButton() {

    }

    @Override
    public void showAdOverlay(View view) {

    }

    @Override
    public void showAdOverlayCentred(View view) {

    }

    @Override
    public void hideOverlay(View view) {

    }

    @Override
    public void closeAd() {

    }
}
