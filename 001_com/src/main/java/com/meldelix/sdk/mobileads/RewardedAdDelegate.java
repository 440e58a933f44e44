package com.meldelix.sdk.mobileads;

/**
 * Life-cycle callbacks of a rewarded ad.
 */
public interface RewardedAdDelegate {

    void onLoadedAd(RewardedController controller);

    /**
     * Load and memory failures get an id string instead of a controller.
     */
    void onFailedToLoadAd(String adId);

    void onDisplayedAd(RewardedController controller);

    void onFailedToDisplayAd(RewardedController controller);

    void onClickedAd(RewardedController controller);

    void onDismissedAd(RewardedController controller);

    void onExpiredAd(RewardedController controller);

    /**
     * Message comes before the ad id here, with the event type last.
     */
    void onFailedMemoryThreshold(String errorMsg, String adId, String eventType);
}
