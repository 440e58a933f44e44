/*
 * Fills in the banner-specific overrides of BaseBannerController and relays ad events to an
 * optional BannerAdDelegate. Format, opacity and creative type come from the current creative
 * adapter or line item, the rotation interval comes from the shared configuration, and every
 * notification passes the slot name along. Each delegate call is skipped while no delegate has
 * been set, and setDelegate may replace the delegate at any time.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * Controller for banner ad slots that reports ad events to the BannerAdDelegate.
 */
public class BannerController extends BaseBannerController
                               implements BannerAdDelegateListener {
    private static final String LOG_TAG = BannerController.class.getSimpleName();

    private static final String BANNER = "Banner";
    private static final String MEDIUM_RECTANGLE = "Medium Rectangle";
    private static final int RECTANGLE_WIDTH = 300;
    private static final int RECTANGLE_HEIGHT = 250;

    /**
     * Receives every event notification; null until setDelegate is called.
     */
    private BannerAdDelegate mBannerAdDelegate;

    public BannerController(
            Activity activityContext,
            BannerControllerParameters parameters) {
        super(activityContext, parameters);

        AdLog.m(LOG_TAG, "constructor called " + getAdSlotName() + " ", getActivityContext());
    }

    /**
     * Determines what the ad unit format should be, depending on what type of creative it is.
     *
     * @return The ad unit format to use.
     */
    @Override
    public String determineAdUnitFormat() {
        // A format set on the creative wins; otherwise size decides, so a 300x250 creative is a
        // Medium Rectangle and a 320x50 one is a Banner.
        String lineItemAdUnitFormat = mCreativeAdapter.getAdUnitFormat();
        if (lineItemAdUnitFormat != null) {
            return lineItemAdUnitFormat;
        }
        else {
            if (mCreativeAdapter.getWidth() == RECTANGLE_WIDTH && mCreativeAdapter.getHeight() == RECTANGLE_HEIGHT) {
                return MEDIUM_RECTANGLE;
            }
            else {
                return BANNER;
            }
        }
    }

    @Override
    public LineItem.AdCreativeType getAdCreativeType(LineItem lineItem) {
        // A null line item yields a null creative type rather than an exception.
        if (lineItem != null) {
            return lineItem.getAdCreativeType();
        }
        return null;
    }

    @Override
    public int getDefaultRotationInterval() {
        return getConfiguration().getDefaultBannerRotationInterval();
    }

    @Override
    public float getOpacityForAd(LineItem lineItem) {
        // Opacity comes from the first ad content only; with no line item or no content it
        // defaults to 1.0, fully opaque.
        if (lineItem != null && lineItem.getFirstAdContent() != null) {
            return lineItem.getFirstAdContent().getOpacity();
        }
        return 1.0f;
    }

    @Override
    public ImageCreativeAdapter.PlacementType getPlacementType() {
        return ImageCreativeAdapter.PlacementType.Banner;
    }

    /**
     * Attempts to get the volume from the delegate.
     *
     * @return The volume.
     */
    @Override
    public float getVolumeForExpandedBannerAd() {
        // Without a delegate the volume defaults to 1.0.
        if (mBannerAdDelegate != null) {
            return mBannerAdDelegate.getVolumeForExpandedBannerAd(getAdSlotName());
        }
        return 1.0f;
    }

    @Override
    public void notifyDelegateClickedAd() {
        if (mBannerAdDelegate != null) {
            mBannerAdDelegate.onClickedAd(getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateDisplayedAd() {
        if (mBannerAdDelegate != null) {
            mBannerAdDelegate.onDisplayedAd(getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateFailedAd() {
        if (mBannerAdDelegate != null) {
            mBannerAdDelegate.onFailedAd(getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateFailedMemoryThreshold(String adUnitFormatName) {
        // Passes the format name received from the caller, not the one from determineAdUnitFormat,
        // followed by the slot name.
        if (mBannerAdDelegate != null) {
            mBannerAdDelegate.onFailedMemoryThreshold(adUnitFormatName, getAdSlotName());
        }
    }

    @Override
    public void notifyDelegateLoadedAd() {
        if (mBannerAdDelegate != null) {
           mBannerAdDelegate.onLoadedAd(getAdSlotName());
        }
    }

    /**
     * Sets the delegate for an ad slot.
     *
     * @param delegate Class that implements the BannerAdDelegate protocol, and will be notified
     * of ad events.
     */
    @Override
    public void setDelegate(BannerAdDelegate delegate) {
        // Stored as given; passing null silences all further notifications.
        mBannerAdDelegate = delegate;
    }
}
