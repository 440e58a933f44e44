/*
 * Callback pair reporting whether a tracking call succeeded or failed with an error.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.economy.core.MeldelixError;

public interface TrackListener {
    public void onTrack();

    public void onFailedToTrack(MeldelixError failureError);
}
