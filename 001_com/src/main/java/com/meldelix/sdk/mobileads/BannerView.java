/*
 * Banner view whose controller, held by the base view, is exposed as BannerAd and as the container
 * delegate, and receives the delegate and max size settings.
 */
package com.meldelix.sdk.mobileads;

import android.content.Context;

/**
 * Custom view that displays a banner ad.
 */
public class BannerView extends BaseBannerView
                        implements BannerAdDelegateListener {

    public BannerView(Context context) {
        super(context);
    }

    public BannerAd getBannerAd() {
        return mController;
    }

    public BannerAdContainerDelegate getBannerAdContainerDelegate() {
        return mController;
    }

    public void initialize(BannerController controller) {
        super.initialize(controller);
    }

    /**
     * Casts to BannerController, the type that this class's initialize accepts.
     */
    @Override
    public void setDelegate(BannerAdDelegate delegate) {
        ((BannerController) mController).setDelegate(delegate);
    }

    public void setMaxAdSize(int maxWidthDip, int maxHeightDip) {
        mController.setMaxAdSize(maxWidthDip, maxHeightDip);
    }
}
