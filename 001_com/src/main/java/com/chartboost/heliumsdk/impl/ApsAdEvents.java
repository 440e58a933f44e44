/*
 * Static hooks for APS ad loaded, failed, clicked and closed events, each with an empty body, so
 * calls have no effect.
 */
package com.chartboost.heliumsdk.impl;

import com.amazon.aps.ads.ApsAd;
import com.amazon.aps.ads.listeners.ApsAdListener;

/**
 * Hooks for ApsAd listener events; they currently do nothing.
 */
public final class ApsAdEvents {

    /**
     * Arguments are never read, so null listeners or ads are accepted.
     */
    public static void onAdLoaded(final ApsAdListener apsAdListener, final ApsAd ad) {

    }

    public static void onAdFailed(final ApsAdListener apsAdListener, final ApsAd ad) {
    }

    public static void onAdClicked(final ApsAdListener apsAdListener, final ApsAd ad) {
    }

    public static void onAdClosed(final ApsAdListener apsAdListener, final ApsAd ad) {
    }

}
