package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Stand-in for the ad-quality SDK's internal source of a media player's buffering events (not in the first commit): the bridge only
 * implements and wraps its listener.
 */
public interface BufferingSource {
    /** Told of the source's event. */
    interface Listener {
        void onEvent(BufferingSource source, MediaPlayer mediaPlayer);
    }
}
