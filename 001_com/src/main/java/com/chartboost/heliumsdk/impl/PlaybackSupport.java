/*
 * Stubs that report every media item as playable and never give a playback error.
 */
package com.chartboost.heliumsdk.impl;

import androidx.annotation.Nullable;

public final class PlaybackSupport {

    public static boolean isSupported(final @SuppressWarnings("unused") com.applovin.exoplayer2.h.p mediaItem) {
        return true;
    }

    @Nullable
    public static com.applovin.exoplayer2.ba getPlaybackError(final @SuppressWarnings("unused") com.applovin.exoplayer2.h.p mediaItem) {
        // Always null, so callers never get an error object.
        return null;
    }

}
