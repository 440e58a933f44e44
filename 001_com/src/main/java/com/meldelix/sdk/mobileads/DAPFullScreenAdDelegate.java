package com.meldelix.sdk.mobileads;

/**
 * Told about the full-screen ad a DAP icon opens.
 */
public interface DAPFullScreenAdDelegate {

    /**
     * The same full-screen events as DAPDelegate, without the controller argument.
     */
    void onLoadedFullScreenAd();

    void onFailedToLoadFullScreenAd();

    void onDisplayedFullScreenAd();

    void onFailedToDisplayFullScreenAd();

    void onClickedFullScreenAd();

    void onDismissedFullScreenAd(boolean rewardCredited);

    void onFailedMemoryThresholdFullScreenAd(String errorMsg, String adSlotName);

    float getVolumeForExpandedDAPAd();
}
