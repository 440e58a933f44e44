/*
 * Prestitial parameter type inheriting every interstitial setting, adding no members.
 */
package com.meldelix.sdk.mobileads;

public class PrestitialControllerParameters extends InterstitialControllerParameters {
}
