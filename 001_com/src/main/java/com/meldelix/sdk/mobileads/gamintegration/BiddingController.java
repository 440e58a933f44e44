/*
 * Coordinates a bid-then-load sequence for one delegate. loadBids returns at once unless Amazon
 * prebid is enabled; otherwise it resets state, has the delegate prepare its ad and fetch Amazon
 * bids, and the fetch callback feeds loadAdIfReady. mIsLoadingAd is checked and set under this
 * object's lock, so only the first ready call goes on to loadAdForBidding, and later calls return
 * until loadBids resets it.
 */
package com.meldelix.sdk.mobileads.gamintegration;

import androidx.annotation.NonNull;

import com.meldelix.sdk.mobileads.MeldelixAdsManager;
import com.meldelix.sdk.mobileads.amazon.MeldelixGAMAmazonPrebidFetcher;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Map;

public class BiddingController {

    private static final String LOG_TAG = GAMBannerCreativeAdapter.class.getSimpleName();

    private final BiddingControllerDelegate mDelegate;

    private volatile boolean mIsLoadingAd;
    private volatile Map<String, String> mLoadedPrebidKeywords;

    public BiddingController(@NonNull BiddingControllerDelegate delegate) {
        this.mDelegate = delegate;
    }

    private void initialize() {
        AdLog.d(LOG_TAG, "initialize");
        mDelegate.initializeAd();
        mLoadedPrebidKeywords = new HashMap<>();
        mIsLoadingAd = false;
    }

    private void loadAd() {
        AdLog.d(LOG_TAG, "loadAd");

        synchronized (this) {
            if (mIsLoadingAd) {
                return;
            }
            mIsLoadingAd = true;
        }
        mDelegate.loadAdForBidding(mLoadedPrebidKeywords);
    }

    private void loadBidsForAmazon() {
        AdLog.d(LOG_TAG, "loadBidsForAmazon");
        mDelegate.loadBidsForAmazon(new MeldelixGAMAmazonPrebidFetcher.FetcherCallback() {
            @Override
            public void onResult(Map<String, String> result) {
                loadAdIfReady(result);
            }
        });
    }

    public synchronized void loadAdIfReady(Map<String, String> prebidKeywords) {
        AdLog.d(LOG_TAG, "loadAdIfReady");

        if (mIsLoadingAd) {
            return;
        }

        // Null or empty results keep the stored map, so after a reset a fetch with no bids still
        // loads the ad with an empty keyword map.
        if (prebidKeywords != null) {
            mLoadedPrebidKeywords = prebidKeywords.isEmpty() ? mLoadedPrebidKeywords : prebidKeywords;
        }

        loadAd();
    }

    public void loadBids() {
        AdLog.d(LOG_TAG, "loadBids");
        if (!MeldelixAdsManager.isAmazonPrebidEnabled()) {
            return;
        }

        this.initialize();
        this.loadBidsForAmazon();
    }
}
