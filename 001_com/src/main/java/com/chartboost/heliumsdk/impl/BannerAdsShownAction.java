package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.UIUtils;

import rx.functions.Action0;

/**
 * Checks the app-wide banner flag and the activity's bannerAdsReady on the calling thread. If both
 * are true, it posts onBannerAdViewsShown to the UI thread; otherwise it does nothing.
 */
public final class BannerAdsShownAction implements Action0 {
    public final Words2UXBaseActivity activity;

    public BannerAdsShownAction(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call() {
        if (Words2Application.getInstance().shouldShowBannerAds() && this.activity.bannerAdsReady) {
            UIUtils.runOnUIThread(() -> this.activity.onBannerAdViewsShown());
        }
    }
}
