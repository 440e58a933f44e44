package com.meldelix.sdk.mobileads.mopubintegration;

import android.app.Activity;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.amazon.device.ads.DTBAdSize;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.config.AmazonPrebidConfigData;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;

class AmazonPrebidUtil {

    /**
     * Always ends by calling internalLoadAd on the adapter exactly once: after the Amazon bid
     * succeeds, after it fails, or right away when no config exists for vicId. creativeAdapter
     * must match adSlotType; a slot type other than Banner or Interstitial loads nothing.
     */
    static void performPrebidAdLoad(final LineItem.AdSlotType adSlotType, final Activity activity, final String vicId, final String keywords, final String originalRequestId, final Object creativeAdapter) {
        // Before loading the Mopub ad, we request a bid from amazon for the same ad unit id.
        // When we get the response from amazon, we pass their keywords to mopub so that ad is targeted for the same bid as amazon.

        final HashMap<String, AmazonPrebidConfigData> amazonConfigData = MeldelixAdsManager.getAmazonPrebidConfigData();

        if(amazonConfigData != null && amazonConfigData.containsKey(vicId)) {
            AmazonPrebidConfigData configData = amazonConfigData.get(vicId);
            // The tracking network label uses the Amazon app id from the config, for example
            // "amazon:" + app id.
            final String network = "amazon:" + configData.getAmazonAppId();

            DTBAdRequest loader = new DTBAdRequest();

            // Banners request the configured width and height; interstitials use Amazon's
            // interstitial size type. Other slot types set no size.
            if (adSlotType == LineItem.AdSlotType.Banner) {
                loader.setSizes(new DTBAdSize(configData.getWidth(), configData.getHeight(), configData.getAmazonUuId()));
            } else if (adSlotType == LineItem.AdSlotType.Interstitial) {
                loader.setSizes(new DTBAdSize.DTBInterstitialAdSize(configData.getAmazonUuId()));
            }

            AdLog.d(AdEvent.LOG_TAG, "Requesting a bid from Amazon for " + configData.getAdPlacementName());
            // Tracking an event when the bid request is dispatched to amazon.
            MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "started", null, network, vicId, null, originalRequestId);

            loader.loadAd(new DTBAdCallback() {

                @Override
                public final void onFailure(AdError adError) {
                    AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: Request failed with error: " + adError.getMessage());
                    // A failed bid still loads the MoPub ad, using only the original keywords.
                    MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "failed", "amazon: failure with message: " + adError.getCode().name(), network, vicId, null, originalRequestId);

                    if (adSlotType == LineItem.AdSlotType.Banner) {
                        ((MoPubBannerCreativeAdapter) creativeAdapter).internalLoadAd(activity, keywords);
                    } else if (adSlotType == LineItem.AdSlotType.Interstitial) {
                        ((MoPubInterstitialCreativeAdapter) creativeAdapter).internalLoadAd(activity, keywords);
                    }
                }

                @Override
                public final void onSuccess(DTBAdResponse dtbAdResponse) {
                    String amazonBidId = dtbAdResponse.getBidId();
                    String bidIdNetwork = "amazon:" + amazonBidId;
                    AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: Request succeeded with bid ID: " + amazonBidId);
                    MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "succeeded", bidIdNetwork, network, vicId, null, originalRequestId);

                    String mopubKeywords = dtbAdResponse.getMoPubKeywords();
                    // Amazon keywords are added after the existing ones with a comma, e.g. "a:1"
                    // and "b:2" give "a:1,b:2"; if either side is null the other is used alone.
                    String mergedKeywords = keywords;

                    if (mopubKeywords != null) {
                        if (mergedKeywords != null)
                            mergedKeywords = mergedKeywords + "," + mopubKeywords;
                        else
                            mergedKeywords = mopubKeywords;
                    } else {
                        // Tracking an event when the keywords are missing
                        MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "amazon: missing keywords", bidIdNetwork, network, vicId, null, originalRequestId);
                    }

                    if (adSlotType == LineItem.AdSlotType.Banner) {
                        ((MoPubBannerCreativeAdapter) creativeAdapter).internalLoadAd(activity, mergedKeywords);
                    } else if (adSlotType == LineItem.AdSlotType.Interstitial) {
                        ((MoPubInterstitialCreativeAdapter) creativeAdapter).internalLoadAd(activity, mergedKeywords);
                    }
                }
            });
        } else {
            // Before amazon request is constructed config data is checked. And if the data is missing the vic is called without bidding.
            // Tracking an event when config data is missing.
            MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "not_started", "zade: config-data missing", "amazon:unknown", vicId, null, originalRequestId);
            // No request can be made to amazon if the config-data is missing.
            if (adSlotType == LineItem.AdSlotType.Banner) {
                ((MoPubBannerCreativeAdapter) creativeAdapter).internalLoadAd(activity, keywords);
            } else if (adSlotType == LineItem.AdSlotType.Interstitial) {
                ((MoPubInterstitialCreativeAdapter) creativeAdapter).internalLoadAd(activity, keywords);
            }
        }
    }
}
