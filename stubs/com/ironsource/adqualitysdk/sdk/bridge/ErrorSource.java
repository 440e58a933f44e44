package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Stand-in for the ad-quality SDK's internal source of a media player's error events (not in the first commit): the bridge only
 * implements and wraps its listener.
 */
public interface ErrorSource {
    /** Told of the source's event. */
    interface Listener {
        boolean onEvent(ErrorSource source, MediaPlayer mediaPlayer, int what, int extra);
    }
}
