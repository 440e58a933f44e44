/*
 * Runnable that tells the wrapped activity its banner ad views are hidden, passing false, unless
 * the activity's bannerAdsVisibleOnResume flag is set when it runs.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.common.Words2UXBaseActivity;

public final class BannerHideRunnable implements Runnable {
    public final Words2UXBaseActivity activity;

    @Override
    public final void run() {
        // The flag is read when the runnable executes, not when it is built, so later changes to
        // it count.
        if (!this.activity.bannerAdsVisibleOnResume) {
            this.activity.onBannerAdViewsHidden(false);
        }

    }

    public BannerHideRunnable(Words2UXBaseActivity activity) {
        this.activity = activity;
    }
}
