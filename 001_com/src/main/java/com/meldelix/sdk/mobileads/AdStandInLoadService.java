package com.meldelix.sdk.mobileads;

import android.content.Context;

/**
 * Loads the stand-in ad shown when no other ad could be had.
 */
public interface AdStandInLoadService extends AdService {

    /**
     * Takes a Context per call, apart from the one given to start.
     */
    void loadAd(Context context);
}
