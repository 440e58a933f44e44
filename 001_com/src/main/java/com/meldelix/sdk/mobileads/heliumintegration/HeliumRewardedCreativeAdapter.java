/*
 * Wraps a Helium rewarded ad as a creative adapter. loadAd creates the ad with an inline listener
 * and starts its load, and the listener relays cache, show, reward, click and close events to the
 * delegate. mRewardedAd holds the one ad: it is replaced on each load, set to null when caching
 * fails, and released on close. showDirectAd attaches user-specific custom data before showing.
 * addCreativeId and addAdUnitId fill a JSON object with the creative id and the placement name.
 */
package com.meldelix.sdk.mobileads.heliumintegration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.ad.HeliumFullscreenAdListener;
import com.chartboost.heliumsdk.ad.HeliumRewardedAd;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.AdConfiguration;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.model.LineItem;

import java.util.Map;

import org.json.JSONObject;

public class HeliumRewardedCreativeAdapter extends BaseHeliumCreativeAdapter {

    private static final String LOG_TAG = HeliumRewardedCreativeAdapter.class.getSimpleName();
    /**
     * Current Helium ad. It is null before the first load and after a failed cache. Unlike the
     * interstitial adapter, it is kept after a show until the close callback releases it.
     */
    private HeliumRewardedAd mRewardedAd;

    public HeliumRewardedCreativeAdapter(LineItem lineItem, CreativeAdapterDelegate delegate, AdReportService adReportService,
                                         AdConfiguration adConfiguration) {
        // Unlike the interstitial adapter, this constructor also passes an AdConfiguration to the
        // base class.
        super(lineItem, delegate, adReportService, adConfiguration);
    }

    @Override
    public void showAd(AdContainer adContainer) {
    }

    @Override
    public void destroyAd() {
        final String methodName = "destroyAd";
        logDebug(LOG_TAG, methodName);
        // The Helium ad is released before the base teardown runs.
        destroyHeliumAd(mRewardedAd);
        super.destroyAd();
    }

    @Override
    public void loadAd(Context context) {
        // Without a delegate no outcome could be reported, so the load is skipped entirely.
        if (mDelegate == null) {
            return;
        }
        // initLoadAd gets the previous ad, which may be null, before the field is replaced below.
        initLoadAd(context, mRewardedAd);
        mRewardedAd = new HeliumRewardedAd(context, mPlacementName, new HeliumFullscreenAdListener() {

            @Override
            public void onAdCached(@NonNull String placementName, @NonNull String loadId, @NonNull Map<String, String> winningBidInfo,
                                   @Nullable ChartboostMediationAdException error) {
                if (error != null) {
                    // Clearing the field on failure makes showDirectAd return at its null check
                    // instead of asking a failed ad whether it is ready.
                    mRewardedAd = null;
                    String failToLoadAdReason = heliumErrorToString(error);
                    logError(LOG_TAG, CommonUtils.concatFourStrings("Ad cache failed for placement: ", placementName, ". ", failToLoadAdReason));
                    if (mDelegate != null) {
                        mDelegate.onFailedToLoadAd(HeliumRewardedCreativeAdapter.this, failToLoadAdReason);
                    }
                } else {
                    logDebug(LOG_TAG, new StringBuilder().append("Ad cached for placement: ").append(placementName).append(" with loadId ")
                            .append(loadId).append(" and winningBidInfo ").append(winningBidInfo).toString());
                    // The load id and winning bid info are stored before onLoadedAd, so they are
                    // set when the delegate hears of the load.
                    setRequestIdAndWinningBidInfo(loadId, winningBidInfo);
                    if (mDelegate != null) {
                        mDelegate.onLoadedAd(HeliumRewardedCreativeAdapter.this);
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
                        mDelegate.onFailedToDisplayDirectAd(HeliumRewardedCreativeAdapter.this);
                    }
                } else {
                    logDebug(LOG_TAG,"Ad shown for placement: " + placementName);
                    if (mDelegate != null) {
                        mDelegate.onDisplayedDirectAd(HeliumRewardedCreativeAdapter.this);
                    }
                }
            }

            @Override
            public void onAdRewarded(@NonNull String placementName) {
                logDebug(LOG_TAG,"Ad rewarded user for placement: " + placementName);
                if (mDelegate != null) {
                    mDelegate.onIncentivizedAdCredit();
                }
            }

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
                // For both error and clean closes, the ad is released and the delegate gets
                // onCreativeAdapterRequestClose before onDirectAdClosed.
                destroyHeliumAd(mRewardedAd);
                if (mDelegate != null) {
                    mDelegate.onCreativeAdapterRequestClose(HeliumRewardedCreativeAdapter.this);
                    mDelegate.onDirectAdClosed(HeliumRewardedCreativeAdapter.this);
                }
            }
        });
        loadHeliumAd(mRewardedAd);
    }

    @Override
    public void showDirectAd(String userId) {
        final String methodName = "showDirectAd";
        logDebug(LOG_TAG, methodName);

        // Null means no load has started or the last cache failed.
        if (mRewardedAd == null) {
            logDebug(LOG_TAG, "wasn't ready yet");
            return;
        }

        if (mRewardedAd.readyToShow()) {
            // Custom data built from the caller's userId is set on every show, just before show(),
            // so each display carries the current user.
            mRewardedAd.setCustomData(createCustomData(userId));
            mRewardedAd.show();
        } else {
            logDebug(LOG_TAG, "not ready to show");
        }
    }

    @Override
    public void addCreativeId(JSONObject custom) throws Exception {
        // Writes getCreativeId() under the key "creativeId". With org.json, a null value removes
        // that key instead of storing it.
        custom.put("creativeId", getCreativeId());
    }

    @Override
    public void addAdUnitId(JSONObject custom) throws Exception {
        // The ad unit id reported is the Helium placement name.
        custom.put("adUnitId", getPlacementName());
    }

    @Override
    public String getReportingAdType() {
        // Fixed tag reported as this adapter's ad type.
        return ":RWD";
    }

    @Override
    public void clearHeliumAd() {
        // Requires a non-null mRewardedAd, meaning a loaded ad whose cache did not fail.
        mRewardedAd.clearLoaded();
    }
}
