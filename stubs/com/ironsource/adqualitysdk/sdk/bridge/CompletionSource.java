package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Stand-in for the ad-quality SDK's internal source of a media player's completion events (not in the first commit): the bridge only
 * implements and wraps its listener.
 */
public interface CompletionSource {
    /** Told of the source's event. */
    interface Listener {
        void onEvent(CompletionSource source, MediaPlayer mediaPlayer);
    }
}
