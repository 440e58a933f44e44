package com.meldelix.sdk.mobileads.amazon;

import android.content.Context;

import androidx.annotation.NonNull;

import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdSize;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.config.AmazonPrebidConfigData;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;

/**
 * Shared setup for Amazon prebid requests: registers the app ID and builds a DTBAdRequest from the
 * per-ad-unit prebid config.
 */
public abstract class MeldelixBaseAmazonPrebidFetcher
{
    @NonNull
    public LineItem.AdSlotType adSlotType;

    @NonNull
    public String adUnitId;

    public static final String ZKINGDOM = "load_ad";
    public static final String ZCOUNTER = "ads_prebid";
    public String ZFAMILY;
    public String ZGENUS;
    public String ZMILESTONE;

    public MeldelixBaseAmazonPrebidFetcher(LineItem.AdSlotType adSlotType,
                                        @NonNull String adUnitId,
                                        @NonNull String ZMILESTONE,
                                        @NonNull Context context) {
        // Instantiate the shared properties
        this.ZGENUS = adUnitId;
        // The ad unit ID doubles as the tracking genus, so both fields always hold the same value.
        this.adUnitId = adUnitId;
        this.ZMILESTONE = ZMILESTONE;
        this.adSlotType = adSlotType;

        // Get Amazon Prebid-config
        HashMap<String, AmazonPrebidConfigData> dtbConfigs = MeldelixAdsManager.getAmazonPrebidConfigData();
        // A null config map is treated the same as missing config for this ad unit, as in
        // initializeDTBAdRequest().
        AmazonPrebidConfigData amazonPrebidConfigData = dtbConfigs != null ? dtbConfigs.get(this.adUnitId) : null;

        // Without config for this ad unit the Amazon SDK is not registered, and
        // initializeDTBAdRequest() will later return null.
        if(amazonPrebidConfigData != null) {
            // Register our app ID with Amazon DTB SDK.
            AdRegistration.getInstance(amazonPrebidConfigData.getAmazonAppId(), context);
        }
    }

    /**
     * Initialize a DTBAdRequest object to request a prebid-bid from Amazon DTB SDK
     *
     * @return {DTBAdRequest} instance - returns null if the request could not be properly initialized
     */
    public DTBAdRequest initializeDTBAdRequest() {
        HashMap<String, AmazonPrebidConfigData> dtbConfigs = MeldelixAdsManager.getAmazonPrebidConfigData();
        if(dtbConfigs != null && dtbConfigs.containsKey(adUnitId)) {
            // Initialize the fetcher using the prebid-config of this ad-unit.
            AmazonPrebidConfigData amazonPrebidConfigData = dtbConfigs.get(adUnitId);
            // ZFAMILY is only set here, so tracking calls made before a successful initialization
            // send a null family.
            ZFAMILY = "amazon:" + amazonPrebidConfigData.getAmazonAppId();

            // DTBAdRequest initialization
            DTBAdRequest dtbAdRequest = new DTBAdRequest();

            // Add supported slot-size for our current ad-unit
            if (this.adSlotType == LineItem.AdSlotType.Banner) {
                // Banner slots use the configured width and height; interstitials below need only
                // the slot UUID.
                DTBAdSize size = new DTBAdSize(amazonPrebidConfigData.getWidth(), amazonPrebidConfigData.getHeight(), amazonPrebidConfigData.getAmazonUuId());
                dtbAdRequest.setSizes(size);
            } else if (this.adSlotType == LineItem.AdSlotType.Interstitial) {
                DTBAdSize.DTBInterstitialAdSize interstitialSize = new DTBAdSize.DTBInterstitialAdSize(amazonPrebidConfigData.getAmazonUuId());
                dtbAdRequest.setSizes(interstitialSize);
            }

            AdLog.d(AdEvent.LOG_TAG, "Requesting a bid from Amazon for " + amazonPrebidConfigData.getAdPlacementName());
            // Tracked as "started" before the caller loads the ad; the caller reports the outcome.
            MeldelixAdsManager.makeTrackCall(ZCOUNTER, ZKINGDOM, "started", null, ZFAMILY, ZGENUS, null, ZMILESTONE);
            return dtbAdRequest;
        } else {
            // No prebid-config is available for this ad-unit.
            MeldelixAdsManager.makeTrackCall(ZCOUNTER, ZKINGDOM, "not_started", "zade: config-data missing", "amazon:unknown", ZGENUS, null, ZMILESTONE);
            return null;
        }
    }
}
