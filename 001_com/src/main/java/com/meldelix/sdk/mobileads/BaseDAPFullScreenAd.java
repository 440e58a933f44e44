/*
 * Declares the operations of a full-screen ad: precaching, checking availability, showing it in an
 * activity for a zone, destroying it and reading its reward.
 */
package com.meldelix.sdk.mobileads;

import android.app.Activity;

import com.meldelix.sdk.mobileads.model.IncentivizedReward;

public interface BaseDAPFullScreenAd {
    void precache();

    boolean isAvailable();

    void show(Activity activity, String adZone);

    void destroy();

    IncentivizedReward reward();
}
