package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.MediaPlayer;

/**
 * Stand-in for the ad-quality SDK's internal source of a media player's frame-capture events (not in the first commit): the bridge only
 * implements and wraps its listener.
 */
public interface ScreenshotSource {
    /** Told of the source's event. */
    interface Listener {
        void onEvent(ScreenshotSource source, MediaPlayer mediaPlayer);
    }
}
