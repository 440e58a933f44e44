package com.meldelix.sdk.mobileads;

/**
 * The kind of creative adapter a mediator's factory is asked for.
 */
public enum CreativeAdapterType {
    /**
     * Banner, interstitial and rewarded each get their own adapter type.
     */
    CreativeBannerAdapter,
    CreativeInterstitialAdapter,
    CreativeRewardedAdapter
}
