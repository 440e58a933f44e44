package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.economy.domain.AdsManager;

/**
 * Shows the manager's interstitial only when none is on screen and one has been created.
 */
public final class InterstitialQueueRunnable implements Runnable {
    public final AdsManager adsManager;

    @Override // java.lang.Runnable
    public final void run() {
        // The ad's delegate clears the showing flag again when it is dismissed, skipped or fails.
        if (!this.adsManager.application.isShowingInterstitial() && this.adsManager.interstitialAd != null) {
            this.adsManager.application.setIsShowingInterstitial(true);
            this.adsManager.interstitialAd.show(false, "");
        }
    }

    public InterstitialQueueRunnable(AdsManager adsManager) {
        this.adsManager = adsManager;
    }
}
