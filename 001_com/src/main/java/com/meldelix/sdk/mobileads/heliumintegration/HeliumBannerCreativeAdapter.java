package com.meldelix.sdk.mobileads.heliumintegration;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.ad.HeliumBannerAd;
import com.chartboost.heliumsdk.ad.HeliumBannerAdListener;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.sdk.mobileads.AdConfiguration;
import com.meldelix.sdk.mobileads.AdContainer;
import com.meldelix.sdk.mobileads.AdReportService;
import com.meldelix.sdk.mobileads.CreativeAdapterDelegate;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.BannerAdSizes;

import java.util.Map;

/**
 * Ads API creative adapter for Helium banner ads.
 */
public class HeliumBannerCreativeAdapter extends BaseHeliumCreativeAdapter {
    private static final String LOG_TAG = HeliumBannerCreativeAdapter.class.getSimpleName();

    private HeliumBannerAd mBannerAd;
    private HeliumBannerAd.HeliumBannerSize mRequestedBannerSize;

    /**
     * Creates a HeliumBannerCreativeAdapter with the specified line item, creative adapter delegate, and ad reporter.
     *
     * @param ad The line item to load the ad.
     * @param delegate The creative adapter delegate.
     * @param adReportService The ad report service which reports ad events.
     * @param config The AdConfiguration
     * @param adRequestedMaxAdWidth Maximum width the ad should occupy.
     * @param adRequestedMaxAdHeight Maximum height the ad should occupy.
     */
    public HeliumBannerCreativeAdapter(LineItem ad, CreativeAdapterDelegate delegate, AdReportService adReportService,
            AdConfiguration config, int adRequestedMaxAdWidth, int adRequestedMaxAdHeight) {
        super(ad, delegate, adReportService, config);
        mRequestedBannerSize = mapAdWidthAndHeightToHeliumBannerAdSize(adRequestedMaxAdWidth, adRequestedMaxAdHeight);
    }

    public String getReportingAdType() {
        return ":BAN";
    }

    /**
     * Without a delegate nothing is loaded. The previous banner is destroyed before a new one
     * replaces it.
     */
    @Override
    public void loadAd(Context context) {
        if (mDelegate == null) {
            return;
        }
        initLoadAd(context, mBannerAd);
        mBannerAd = createHeliumBannerAd(mContext);
        loadHeliumAd(mBannerAd);
    }

    @Override
    public Long getBannerAdSize(){
        if (mBannerAd != null && mBannerAd.getSize() != null) {
            return BannerAdSizes
                .convertAdSizeToLong(mBannerAd.getSize().getWidth(), mBannerAd.getSize().getHeight());
        } else {
            // There is no ad initialized at this point
            return null;
        }
    }

    /**
     * Only reached through destroyHeliumAd, which passes a non-null ad, or through onReusedAd
     * after a null check.
     */
    @Override
    public void clearHeliumAd() {
        mBannerAd.clearAd();
    }

    /**
     * Banners stay subscribed, so every revenue callback updates the info as the ad refreshes.
     */
    @Override
    public void unsubscribeIlrd() {
        // Banners do not unsubscribe from Ilrd.
    }

    @Override
    public void showAd(AdContainer container) {
        mContainer = container;

        if (mBannerAd != null) {
            logDebug(LOG_TAG,"showAd:", mBannerAd);
            mContainer.showAd(mBannerAd);
        } else {
            logDebug(LOG_TAG,"showAd: no banner ad");
        }
    }

    /**
     * The ad has been reused. Clear it and make a load request to refill.
     *
     * @param ad The reused line item.
     */
    @Override
    public void onReusedAd(LineItem ad) {
        logDebug(LOG_TAG,"onReusedAd");
        if (mBannerAd != null) {
            clearHeliumAd();
            loadHeliumAd(mBannerAd);
        }
    }

    /**
     * Creates a Helium banner Ad Object with the specified placement and banner size. And sets up a default {@link
     * HeliumBannerAdListener}.
     *
     * @param context The android context.
     * @return Helium banner ad object.
     */
    private HeliumBannerAd createHeliumBannerAd(Context context) {
        // mPlacementName and mRequestedBannerSize must already be set, which initLoadAd and the
        // constructor ensure.
        return new HeliumBannerAd(context, mPlacementName, mRequestedBannerSize, createHeliumBannerAdListener());
    }

    private HeliumBannerAdListener createHeliumBannerAdListener() {
      return new HeliumBannerAdListener() {
        @Override
        public void onAdCached(
            @NonNull String placementName,
            @NonNull String requestId,
            @NonNull Map<String, String> winningBidInfo,
            @Nullable ChartboostMediationAdException exception) {
          // A non-null exception means the load failed, and the bid info is not stored in that
          // case.
          if (exception != null) {
            // Notify the delegate of load failure.
            String errorMessage = heliumErrorToString(exception);
            logError(LOG_TAG, CommonUtils.concatFourStrings("Ad cache failed for placement: ", placementName, ". ", errorMessage));

            if (mDelegate != null) {
              mDelegate.onFailedToLoadAd(HeliumBannerCreativeAdapter.this, errorMessage);
            }
          } else {
            // Notify our SDK that an Ad has been loaded.
            logDebug(LOG_TAG, CommonUtils.concatFive("Ad cached for placement: ", placementName, " with loadId ", requestId,
                    " and winningBidInfo ").append(winningBidInfo).toString());

            // Save the request id and winning bid info, then notify the delegate.
            setRequestIdAndWinningBidInfo(requestId, winningBidInfo);

            if (mDelegate != null) {
              mDelegate.onLoadedAd(HeliumBannerCreativeAdapter.this);
            }
          }
        }

        @Override
        public void onAdClicked(@NonNull String placementName) {
          onAdClick(placementName);
        }

        @Override
        public void onAdImpressionRecorded(@NonNull String placementName) {
          logDebug(LOG_TAG, "Ad impression recorded for placement: " + placementName);
          // Report banner expand details.
          mReportService.reportBannerExpandDetails(mAd, getNetworkRequestID(),
              getNetworkType(), getAdGroupId());
        }
      };
    }

    /**
     * Only exact leaderboard or medium-rectangle dimensions map to those sizes. Any other pair,
     * including larger space, falls back to STANDARD.
     */
    private HeliumBannerAd.HeliumBannerSize mapAdWidthAndHeightToHeliumBannerAdSize(int maxWidth, int maxHeight) {
        boolean isLeaderboard =
            maxWidth == BannerAdSizes.LEADERBOARD_WIDTH && maxHeight == BannerAdSizes.LEADERBOARD_HEIGHT;
        boolean isMediumRectangle = maxWidth == BannerAdSizes.MEDIUM_WIDTH && maxHeight == BannerAdSizes.MEDIUM_HEIGHT;

        HeliumBannerAd.HeliumBannerSize heliumBannerSize = HeliumBannerAd.HeliumBannerSize.STANDARD;

        if (isLeaderboard) {
            heliumBannerSize = HeliumBannerAd.HeliumBannerSize.LEADERBOARD;
        } else if (isMediumRectangle) {
            heliumBannerSize = HeliumBannerAd.HeliumBannerSize.MEDIUM;
        }
        return heliumBannerSize;
    }
}
