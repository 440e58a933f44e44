package com.meldelix.wwf2.free;

import android.util.Log;

/**
 * The Torroza ad layouts' log: messages and events, optionally for the ad at a position.
 */
public final class DebugLog {
    private static final String TAG = "Torroza";

    private DebugLog() {
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    /**
     * Prefixes the ad position. For example, position 3 with "loaded" logs "[3] loaded".
     */
    public static void logMessage(int position, String message) {
        Log.d(TAG, "[" + position + "] " + message);
    }

    /**
     * Events go out at info level, and messages at debug level.
     */
    public static void logEvent(int position, String event) {
        Log.i(TAG, "[" + position + "] event: " + event);
    }
}
