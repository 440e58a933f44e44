package com.meldelix.sdk.mobileads;

/**
 * Life-cycle callbacks of a prestitial: those of an interstitial.
 */
public interface PrestitialAdDelegate extends InterstitialAdDelegate {

    /**
     * Added to the interstitial callbacks: the load itself was skipped.
     */
    void onSkippedAdLoad(String adSlotName);
}
