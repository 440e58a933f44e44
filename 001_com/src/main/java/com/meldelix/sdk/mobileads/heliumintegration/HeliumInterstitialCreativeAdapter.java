/*
 * Wraps a Helium interstitial ad as a creative adapter. loadAd builds the ad with an inline
 * listener and starts its load, and that listener passes cache, show, click and close results on
 * to the delegate. The single ad instance lives in mInterstitialAd: loadAd replaces it, onAdShown
 * sets it to null, and showDirectAd and clearHeliumAd read it. The expected order is loadAd, then
 * waiting for the delegate's onLoadedAd, then showDirectAd; destroyAd releases the ad through
 * destroyHeliumAd and then runs the base teardown.
 */
package com.meldelix.sdk.mobileads.heliumintegration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.ad.HeliumFullscreenAdListener;
import com.chartboost.heliumsdk.ad.HeliumInterstitialAd;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.Map;

public class HeliumInterstitialCreativeAdapter extends BaseHeliumCreativeAdapter {

    private static final String LOG_TAG = HeliumInterstitialCreativeAdapter.class.getSimpleName();
    /**
     * Current Helium ad. It is null before the first loadAd and again once onAdShown has fired,
     * whether or not the show succeeded.
     */
    private HeliumInterstitialAd mInterstitialAd;

    public HeliumInterstitialCreativeAdapter(LineItem lineItem, CreativeAdapterDelegate delegate, AdReportService adReportService) {
        super(lineItem, delegate, adReportService);
    }

    @Override
    public void showAd(AdContainer adContainer) {
    }

    @Override
    public void destroyAd() {
        // The Helium ad is released first, then the base class teardown runs.
        destroyHeliumAd(mInterstitialAd);
        super.destroyAd();
    }

    @Override
    public void loadAd(Context context) {
        // With no delegate, no load result could be reported, so no ad is created or loaded.
        if (mDelegate == null) {
            return;
        }
        // initLoadAd receives the previous ad, or null on the first load, before the next line
        // overwrites the field.
        initLoadAd(context, mInterstitialAd);
        // The anonymous listener reads mInterstitialAd and mDelegate when each callback fires, not
        // when it is created.
        mInterstitialAd = new HeliumInterstitialAd(context, mPlacementName, new HeliumFullscreenAdListener() {

            @Override
            public void onAdCached(@NonNull String placementName, @NonNull String loadId, @NonNull Map<String, String> winningBidInfo,
                                   @Nullable ChartboostMediationAdException error) {
                // A non-null error means caching failed. The same reason string is logged and
                // handed to onFailedToLoadAd.
                if (error != null) {
                    String failToLoadAdReason = heliumErrorToString(error);
                    logError(LOG_TAG, CommonUtils.concatFourStrings("Ad cache failed for placement: ", placementName, ". ", failToLoadAdReason));
                    // The callback runs after loadAd has returned, so the delegate is checked
                    // again rather than assumed from the earlier check.
                    if (mDelegate != null) {
                        mDelegate.onFailedToLoadAd(HeliumInterstitialCreativeAdapter.this, failToLoadAdReason);
                    }
                } else {
                    logDebug(LOG_TAG, new StringBuilder().append("Ad cached for placement: ").append(placementName).append(" with loadId ")
                            .append(loadId).append(" and winningBidInfo ").append(winningBidInfo).toString());
                    // The load id and winning bid map are stored before onLoadedAd, so they are
                    // already set when the delegate is notified.
                    setRequestIdAndWinningBidInfo(loadId, winningBidInfo);
                    if (mDelegate != null) {
                        mDelegate.onLoadedAd(HeliumInterstitialCreativeAdapter.this);
                    }
                }
            }

            @Override
            public void onAdClicked(@NonNull String placementName) {
                onAdClick(placementName);
            }

            @Override
            public void onAdShown(@NonNull String placementName, @Nullable ChartboostMediationAdException error) {
                if (error != null) {
                    logError(LOG_TAG,
                            new StringBuilder().append("Ad show failed for placement: ").append(placementName).append(". ").append(heliumErrorToString(error)).toString());
                    if (mDelegate != null) {
                        mDelegate.onFailedToDisplayDirectAd(HeliumInterstitialCreativeAdapter.this);
                    }
                } else {
                    logDebug(LOG_TAG,"Ad shown for placement: " + placementName);
                    if (mDelegate != null) {
                        mDelegate.onDisplayedDirectAd(HeliumInterstitialCreativeAdapter.this);
                    }
                }
                // Cleared after either show outcome. A later showDirectAd then stops at its null
                // check until loadAd runs again.
                mInterstitialAd = null;
            }

            // Interstitials grant no reward, so this callback does nothing.
            @Override
            public void onAdRewarded(@NonNull String placementName) { }

            @Override
            public void onAdImpressionRecorded(@NonNull String placementName) {
                logDebug(LOG_TAG,"Ad recorded impression for placement: " + placementName);
            }

            @Override
            public void onAdClosed(@NonNull String placementName, @Nullable ChartboostMediationAdException error) {
                if (error != null) {
                    logError(LOG_TAG,
                            new StringBuilder().append("Ad closed with error for placement: ").append(placementName).append(". ").append(heliumErrorToString(error)).toString());
                } else {
                    logDebug(LOG_TAG,"Ad closed for placement: " + placementName);
                }
                // The ad is released and the delegate is told the ad closed, whether or not the
                // close carried an error.
                destroyHeliumAd(mInterstitialAd);
                if (mDelegate != null) {
                    mDelegate.onDirectAdClosed(HeliumInterstitialCreativeAdapter.this);
                }
            }
        });
        loadHeliumAd(mInterstitialAd);
    }

    @Override
    public void showDirectAd(String userId) {
        final String methodName = "showDirectAd";
        logDebug(LOG_TAG, methodName);

        // Null means no load has started yet or the ad has already been shown.
        if (mInterstitialAd == null) {
            logDebug(LOG_TAG, "wasn't ready yet");
            return;
        }

        // readyToShow is false while a load is pending or after it failed. In that case nothing is
        // shown and the delegate gets no callback.
        if (mInterstitialAd.readyToShow()) {
            mInterstitialAd.show();
        } else {
            logDebug(LOG_TAG, "not ready to show");
        }
    }
    
    @Override

    public String getReportingAdType() {
        // Fixed tag reported as this adapter's ad type.
        return ":I12";
    }

    @Override
    public void clearHeliumAd() {
        // Requires a non-null mInterstitialAd, meaning a loadAd call that has not yet been
        // followed by onAdShown.
        mInterstitialAd.clearLoaded();
    }
}
