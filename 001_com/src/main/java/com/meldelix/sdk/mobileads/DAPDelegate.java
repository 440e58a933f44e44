package com.meldelix.sdk.mobileads;

/**
 * The app's side of a DAP slot: its icon and the full-screen ad the icon opens.
 */
public interface DAPDelegate {

    void onLoadedDAPIcon(DAPController controller);

    void onFailedDAPIcon(DAPController controller);

    void onDisplayedDAPIcon(DAPController controller);

    void onClickedDAPIcon(DAPController controller);

    void onLoadedFullScreenAd(DAPController controller);

    void onFailedToLoadFullScreenAd(DAPController controller);

    void onDisplayedFullScreenAd(DAPController controller);

    void onFailedToDisplayFullScreenAd(DAPController controller);

    void onClickedFullScreenAd(DAPController controller);

    /**
     * rewardCredited tells whether the dismissed ad earned a reward.
     */
    void onDismissedFullScreenAd(DAPController controller, boolean rewardCredited);

    /**
     * Reported with the error message and slot name, not a controller.
     */
    void onFailedMemoryThreshold(String errorMsg, String adSlotName);

    /**
     * Asked for when the icon's full-screen ad opens.
     */
    float getVolumeForExpandedDAPAd(DAPController controller);
}
