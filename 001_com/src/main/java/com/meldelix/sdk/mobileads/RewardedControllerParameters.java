package com.meldelix.sdk.mobileads;

/**
 * Parameters of a rewarded ad slot: those of an interstitial.
 */
public class RewardedControllerParameters extends InterstitialControllerParameters {
}
