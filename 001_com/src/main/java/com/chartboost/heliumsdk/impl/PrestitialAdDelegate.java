package com.chartboost.heliumsdk.impl;

import android.content.Context;

import com.meldelix.sdk.mobileads.InterstitialAdDelegate;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.ads.domain.Words2AdsPrestitialManager;
import com.meldelix.wwf3.ads.domain.ZADEAdManager;

/**
 * Handles interstitial ad callbacks for the prestitial manager. The ad is shown as soon as it
 * loads. Each display, dismiss, skip or failure callback resolves the manager's pending promise,
 * so whoever waits on it resumes whatever the outcome. Clicks and loads leave the promise open.
 */
public class PrestitialAdDelegate implements InterstitialAdDelegate {
    public final Context context;
    public final Words2AdsPrestitialManager manager;

    public PrestitialAdDelegate(Words2AdsPrestitialManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    // Mute the ad when game sound is turned off
    @Override
    public float getVolumeForAd(String adName) {
        return this.manager.settingsManager.isGameSoundEnabled() ? 1.0F : 0.0F;
    }

    // Clicks need no handling
    @Override
    public void onClickedAd(String adName, String adSection) { }

    @Override
    public void onDismissedAd(String adName, boolean mediaVisible, String adSection) {
        // Resolving on dismiss as well as on display means the promise may be resolved more than
        // once for a single ad.
        this.manager.resolvePendingPromise();
    }

    @Override
    public void onDisplayedAd(String adName, String adSection) {
        // The impression is logged and the last-seen time is stored in user preferences before the
        // promise resolves, so both are already recorded when the waiting code resumes.
        ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(this.context, ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.DISPLAYED);
        Words2Application.getInstance().getUserCenter().getUserPreferences().setLastTimeSawAdPrestitial(System.currentTimeMillis());
        this.manager.resolvePendingPromise();
    }

    @Override
    public void onFailedMemoryThreshold(String adName, String adType, String adSection) {
        this.manager.resolvePendingPromise();
    }

    @Override
    public void onFailedToDisplayAd(String adName, boolean mediaVisible, String adSection) {
        this.manager.resolvePendingPromise();
    }

    @Override
    public void onFailedToLoadAd(String adType) {
        this.manager.resolvePendingPromise();
    }

    @Override
    public void onLoadedAd(String adType) {
        // Loading does not resolve the promise; if interstitialAd is null nothing is shown, and
        // resolution must come from another callback.
        if (this.manager.interstitialAd != null) {
            ZADEAdManager.sharedInstance().logAdImpressionDataToBugsnag(this.context, ZADEAdManager.AdType.INTERSTITIAL, ZADEAdManager.AdStatus.LOADED);
            this.manager.interstitialAd.show("");
        }
    }

    @Override
    public void onSkippedAd(String adType) {
        this.manager.resolvePendingPromise();
    }
}
