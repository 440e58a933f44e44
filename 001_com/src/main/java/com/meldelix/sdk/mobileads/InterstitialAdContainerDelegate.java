package com.meldelix.sdk.mobileads;

/**
 * Told by an interstitial's container about its life cycle and the user's close request.
 */
public interface InterstitialAdContainerDelegate {

    void onAdContainerCreated(AdContainer container);

    void onAdContainerVisible(AdContainer container);

    void onAdContainerHidden(AdContainer container);

    void onAdContainerDestroyed(AdContainer container);

    /**
     * A request only; hiding and destruction are reported by their own callbacks.
     */
    void onUserRequestedClose(AdContainer container);
}
