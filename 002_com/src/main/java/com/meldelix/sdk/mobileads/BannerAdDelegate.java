/*
 * Callbacks a banner owner implements to hear of load, failure, display and click events by ad
 * slot name, and to supply expanded-banner volume.
 */
package com.meldelix.sdk.mobileads;

public interface BannerAdDelegate {
    void onLoadedAd(final String adSlotName);

    void onFailedAd(final String adSlotName);

    void onDisplayedAd(final String adSlotName);

    void onClickedAd(final String adSlotName);

    void onFailedMemoryThreshold(final String adSlotName, final String reason);

    float getVolumeForExpandedBannerAd(final String adSlotName);
}
