/*
 * Paid-event listener for a rewarded ad adapter. For each paid event it stores the AdValue on the
 * adapter and logs the value, currency and precision together with the ad unit ID and the
 * mediation adapter class name. It then tells the adapter's delegate, if there is one. Every
 * adapter field is read when the event arrives, so mRewardedAd and mDelegate must already be set
 * by then.
 */
package com.chartboost.heliumsdk.impl;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.meldelix.sdk.mobileads.gamintegration.GAMRewardedCreativeAdapter;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.Locale;

/**
 * Listener that handles IMPRESSION ILRD for GAM Rewarded Video ads.
 *
 */
public final class GamRewardedPaidEventListener implements OnPaidEventListener {
    /**
     * Shared state: this listener writes mRevenueData and reads mRewardedAd and mDelegate. The
     * value is logged as given by getValueMicros, so for example 1500000 prints as 1500000.
     */
    public final GAMRewardedCreativeAdapter adapter;

    public GamRewardedPaidEventListener(GAMRewardedCreativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Revenue is stored before logging and before the delegate is told, so it is already set
        // when onReceivedIlrd runs.
        adapter.mRevenueData = adValue;
        // Formatted with the default locale, so digits may vary by device; %n puts a platform line
        // separator mid-message.
        AdLog.i(GAMRewardedCreativeAdapter.LOG_TAG,
                String.format(Locale.getDefault(),
                        "Paid event of value %d microcents in currency %s of precision %s%n"
                                + " occurred for ad unit %s from ad network %s.",
                        adValue.getValueMicros(),
                        adValue.getCurrencyCode(),
                        adValue.getPrecisionType(),
                        adapter.mRewardedAd.getAdUnitId(),
                        adapter.mRewardedAd.getResponseInfo()
                                .getMediationAdapterClassName()));
        // The delegate is optional; without one the revenue is still stored and logged.
        if (adapter.mDelegate != null) {
            // onReceivedIlrd takes no arguments. The value is not passed along; it is left in the
            // adapter's mRevenueData.
            adapter.mDelegate.onReceivedIlrd();
        }
    }
}
