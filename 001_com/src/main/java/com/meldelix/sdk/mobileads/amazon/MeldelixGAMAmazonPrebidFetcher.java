/*
 * Fetches an Amazon prebid bid for one ad unit and hands its targeting keywords to a caller as a
 * flat string map. performPrebidAdLoad builds the request through the base class's
 * initializeDTBAdRequest, which also sets ZFAMILY and tracks the start, then passes it to loadAd
 * with a callback. Each outcome is tracked through MeldelixAdsManager.makeTrackCall using the
 * shared ZCOUNTER, ZKINGDOM, ZGENUS and ZMILESTONE fields, and is then reported once through
 * FetcherCallback. A null result means no bid, and a map, possibly empty, means success.
 */
package com.meldelix.sdk.mobileads.amazon;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdCallback;
import com.amazon.device.ads.DTBAdRequest;
import com.amazon.device.ads.DTBAdResponse;
import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.model.AdEvent;
import com.meldelix.sdk.mobileads.model.LineItem;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeldelixGAMAmazonPrebidFetcher extends MeldelixBaseAmazonPrebidFetcher
{
    // Callback-interface that reports the prebid result.
    public interface FetcherCallback {
        /**
         * resultMap is null when the request could not be built or failed. Otherwise it holds one
         * entry per returned keyword, with that keyword's values joined by commas.
         */
        void onResult(@Nullable Map<String, String> resultMap);
    }

    public MeldelixGAMAmazonPrebidFetcher(LineItem.AdSlotType adSlotType,
                                       @NonNull String adUnitId,
                                       @NonNull String ZMILESTONE,
                                       @NonNull Context context) {
        super(adSlotType, adUnitId, ZMILESTONE, context);
    }

    /**
     * Initialize a DTBAdRequest object and request a prebid-bid from Amazon DTB SDK
     *
     * @param prebidCallback {FetcherCallback} instance - called on bid result.
     */
    public void performPrebidAdLoad(@Nullable final FetcherCallback prebidCallback)
    {
        // Nullcheck the callback-function
        if(prebidCallback == null) {
            // Without a callback there is nowhere to deliver a result, so no request is made and
            // nothing is tracked.
            return;
        }

        DTBAdRequest dtbAdRequest = initializeDTBAdRequest();

        // initializeDTBAdRequest() returns null when no prebid-config is available
        if(dtbAdRequest != null) {
            dtbAdRequest.loadAd(new DTBAdCallback() {
                @Override
                public void onFailure(AdError adError) {
                    AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: Request failed with error: " + adError.getMessage());
                    // Only the error code's enum name goes into the tracked message; the readable
                    // error message is only logged.
                    String message = "amazon: failure with message: " + adError.getCode().name();
                    MeldelixAdsManager.makeTrackCall(ZCOUNTER, ZKINGDOM, "failed", message, ZFAMILY, ZGENUS, null, ZMILESTONE);

                    // Return null on failure
                    prebidCallback.onResult(null);
                }

                @Override
                public void onSuccess(DTBAdResponse dtbAdResponse) {
                    final String bidId = dtbAdResponse.getBidId();
                    final String bidIdString = "amazon:" + bidId;
                    AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: Request succeeded with bid ID: " + bidId);
                    MeldelixAdsManager.makeTrackCall(ZCOUNTER, ZKINGDOM, "succeeded", bidIdString, ZFAMILY, ZGENUS, null, ZMILESTONE);

                    // Track an error if bidID is returned but bid-keywords are missing
                    Map<String, List<String>> requestParams = dtbAdResponse.getDefaultDisplayAdsRequestCustomParams();
                    // An empty keyword map is tracked but still delivered below as an empty,
                    // non-null map, so the caller sees success with no targeting.
                    if (requestParams.isEmpty()) {
                        MeldelixAdsManager.makeTrackCall(ZCOUNTER, ZKINGDOM, "amazon: missing keywords", bidIdString, ZFAMILY, ZGENUS, null, ZMILESTONE);
                    }

                    // Convert key-value pairs returned from DTBAdResponse
                    HashMap<String, String> gamCustomTargetingMap = new HashMap<String, String>();
                    // Each value list becomes one string; for example, a key with values [a, b]
                    // maps to "a,b". Entries with a null key or a null value list are dropped.
                    for (Map.Entry<String, List<String>> entry : requestParams.entrySet()) {
                        if(entry.getKey() != null && entry.getValue() != null) {
                            gamCustomTargetingMap.put(entry.getKey(), TextUtils.join(",", entry.getValue()));
                        }
                    }

                    prebidCallback.onResult(gamCustomTargetingMap);
                }
            });
        } else {
            AdLog.d(AdEvent.LOG_TAG, "Amazon Prebid: DTBAdRequest failed to initialize");
            // By now initializeDTBAdRequest has already tracked a not_started event, so this
            // failed event comes second. ZFAMILY is assigned only when config exists, so this call
            // has not set it.
            MeldelixAdsManager.makeTrackCall(ZCOUNTER, ZKINGDOM, "failed", "amazon: request failed to initialize", ZFAMILY, ZGENUS, null, ZMILESTONE);
            prebidCallback.onResult(null);
        }
    }
}
