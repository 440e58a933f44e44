package com.meldelix.sdk.mobileads.amazon;

import android.content.Context;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * Contains the logic for getting amazon prebid keywords
 */
public class MeldelixMoPubAmazonPrebidFetcher extends MeldelixBaseAmazonPrebidFetcher {

    public MeldelixMoPubAmazonPrebidFetcher(LineItem.AdSlotType adSlotType, String adSlotName, String amazonAppKey, Context context) {
        super(adSlotType, adSlotName, amazonAppKey, context);
    }

    /**
     * Interface for retrieving the loaded keywords
     */
    public interface FetcherCallback {
        void onResult(String keywords);
    }

    /**
     * The callback always receives exactly one result, and with no Amazon keywords it gets
     * mopubKeywords unchanged. A null callback means nothing is fetched or reported.
     */
    public void performPrebidAdLoad(final String mopubKeywords, final FetcherCallback callback) {
        if (callback == null) {
            return;
        }
        DTBAdRequest adLoader = initializeDTBAdRequest();

        // A request that cannot be built still resolves the callback so the caller's ad load is
        // never left waiting.
        if (null == adLoader) {
            //failed to initialize DTBAdRequest, report it.
            AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: DTBAdRequest failed to initialize");
            MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "failed", "amazon: request failed to initialize", ZFAMILY, ZGENUS, null, ZMILESTONE);
            callback.onResult(mopubKeywords);
            return;
        }

        adLoader.loadAd(new DTBAdCallback() {
            @Override
            public void onFailure(final AdError adError) {
                AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: Request failed with error: " + adError.getMessage());
                // The tracked message carries the error code name, while the log carries the
                // human-readable message.
                MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "failed", "amazon: failure with message: " + adError.getCode().name(), ZFAMILY, ZGENUS, null, ZMILESTONE);
                //fall back to the keywords that were passed in
                callback.onResult(mopubKeywords);
            }

            @Override
            public void onSuccess(DTBAdResponse dtbAdResponse) {
                //grab the bidId and report it
                String bidId = dtbAdResponse.getBidId();

                String metaData = "amazon:" + bidId;
                AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: Request succeeded with bid ID: " + bidId);
                MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "succeeded", metaData, ZFAMILY, ZGENUS, null, ZMILESTONE);
                //grab the keywords from the response
                String mopubKeywordsFromAmazon = dtbAdResponse.getMoPubKeywords();
                // Amazon keywords are appended after the caller's, comma-joined, e.g. "a:1" and
                // "b:2" give "a:1,b:2". If the caller passed null, the Amazon keywords are used
                // alone.
                if (mopubKeywordsFromAmazon != null) {
                    if (null != mopubKeywords) {
                        mopubKeywordsFromAmazon = mopubKeywords.concat(",").concat(mopubKeywordsFromAmazon);
                    }
                } else {
                    //sdk was unable to get the keywords. report this too.
                    MeldelixAdsManager.makeTrackCall("ads_prebid", "load_ad", "amazon: missing keywords", metaData, ZFAMILY, ZGENUS, null, ZMILESTONE);
                    //just make the request with the previous keywords, but still report the success
                    mopubKeywordsFromAmazon = mopubKeywords;

                }
                // This may be null when both the caller's keywords and the Amazon keywords are
                // null.
                callback.onResult(mopubKeywordsFromAmazon);
            }
        });
    }
}
