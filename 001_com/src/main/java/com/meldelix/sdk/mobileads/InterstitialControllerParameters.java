/*
 * A concrete subclass that adds nothing to the base interstitial parameters.
 */
package com.meldelix.sdk.mobileads;

public class InterstitialControllerParameters extends BaseInterstitialControllerParameters {
}
