/*
 * Callbacks a BiddingController drives: prepare the ad, fetch Amazon bids through a callback, then
 * load with the resulting keywords.
 */
package com.meldelix.sdk.mobileads.gamintegration;

import com.meldelix.sdk.mobileads.amazon.MeldelixGAMAmazonPrebidFetcher;

import java.util.Map;

public interface BiddingControllerDelegate {

    void initializeAd();

    void loadAdForBidding(Map<String, String> prebidKeywords);

    void loadBidsForAmazon(MeldelixGAMAmazonPrebidFetcher.FetcherCallback callback);

}
