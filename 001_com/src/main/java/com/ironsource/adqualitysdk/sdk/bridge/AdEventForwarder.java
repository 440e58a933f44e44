/*
 * Implements the ad listener by relaying each closed or displayed event, with its ad id and type
 * unchanged, to whatever ad listener the hub's SdkConfig holds at that moment; when none is set,
 * the event is dropped.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

// Ad lifecycle event forwarder
public final class AdEventForwarder implements ISAdQualityAdListener {

    private SdkEventHub owner;

    /**
     * Only the hub is stored, so the listener is looked up again at each event rather than
     * captured once here.
     */
    public AdEventForwarder(final SdkEventHub settings) {
        owner = settings;
    }

    @Override
    public final void adClosed(String adId, ISAdQualityAdType adType) {
        if (SdkConfig.getAdListener(owner.sdkConfig) != null) {
            SdkConfig.getAdListener(owner.sdkConfig).adClosed(adId, adType);
        }
    }

    @Override
    public final void adDisplayed(String adId, ISAdQualityAdType adType) {
        if (SdkConfig.getAdListener(owner.sdkConfig) != null) {
            SdkConfig.getAdListener(owner.sdkConfig).adDisplayed(adId, adType);
        }
    }
}
