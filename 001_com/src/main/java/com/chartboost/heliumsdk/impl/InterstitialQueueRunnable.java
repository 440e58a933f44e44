package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.economy.domain.AdsManager;

/**
 * Shows the next queued interstitial only when none is on screen and the queue is non-empty.
 */
public final class InterstitialQueueRunnable implements Runnable {
    public final AdsManager adsManager;

    @Override // java.lang.Runnable
    public final void run() {
        if (!this.adsManager.interstitialController.isShowingInterstitial() && this.adsManager.pendingInterstitials.size() > 0) {
            this.adsManager.showPendingInterstitial();
        }
    }

    public InterstitialQueueRunnable(AdsManager adsManager) {
        this.adsManager = adsManager;
    }
}
