/*
 * Runnable that asks the gameboard delegate's interstitial ad to precache.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.sdk.mobileads.InterstitialAd;
import com.meldelix.words2.game.gameboard.GameboardInterstitialDelegate;

public final class InterstitialPrecacheTask implements Runnable {
    public final GameboardInterstitialDelegate delegate;

    @Override
    public final void run() {
        // The ad is read from the delegate when the task runs, not when it is built, and a null ad
        // makes the run a no-op.
        InterstitialAd interstitialAd = this.delegate.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.precache();
        }
    }

    public InterstitialPrecacheTask(GameboardInterstitialDelegate gameboardInterstitialDelegate) {
        this.delegate = gameboardInterstitialDelegate;
    }
}
