package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.IncentivizedReward;

/**
 * An interstitial that grants a reward; the app reports how the offer was surfaced.
 */
public interface RewardedAd extends InterstitialAd {

    void setDelegate(RewardedAdDelegate delegate);

    IncentivizedReward reward();

    /**
     * Takes the calling activity, unlike the inherited show overloads.
     */
    void show(Activity callerActivity, String surfaceName);

    void didNotOfferAd();

    /**
     * Each report comes with and without a surface name, matching how the offer was surfaced.
     */
    void didSurface();

    void didSurface(String surfaceName);

    void didSurfaceClick();

    void didSurfaceClick(String surfaceName);

    void didPrompt();

    void didPrompt(String surfaceName);

    void didPromptAccept();

    void didPromptAccept(String surfaceName);
}
