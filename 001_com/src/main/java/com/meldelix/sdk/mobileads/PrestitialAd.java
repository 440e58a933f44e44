package com.meldelix.sdk.mobileads;

/**
 * An interstitial shown at app start, when one is ready.
 */
public interface PrestitialAd extends InterstitialAd {

    /**
     * Overloads the inherited setDelegate with the prestitial delegate type.
     */
    void setDelegate(PrestitialAdDelegate delegate);

    void showIfAvailable();
}
