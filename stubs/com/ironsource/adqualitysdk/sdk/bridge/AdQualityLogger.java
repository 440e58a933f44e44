package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/**
 * Stand-in for the ad-quality SDK's internal logger of warnings, messages and JSON payloads (not in the first
 * commit): writes them to the device log under the caller's tag.
 */
public final class AdQualityLogger {
    private AdQualityLogger() {
    }

    public static void logWarning(String tag, String message) {
        Log.w(String.valueOf(tag), String.valueOf(message));
    }

    public static void logMessage(String tag, String message) {
        Log.i(String.valueOf(tag), String.valueOf(message));
    }

    public static void logObject(String tag, String message, Object payload) {
        Log.d(String.valueOf(tag), message + " " + payload);
    }
}
