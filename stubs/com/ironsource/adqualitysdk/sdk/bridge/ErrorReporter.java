package com.ironsource.adqualitysdk.sdk.bridge;

import android.util.Log;

/**
 * Stand-in for the ad-quality SDK's internal error reporter (not in the first commit; the SDK sends these to
 * its own servers, which are not rebuilt): writes each report to the device log.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static String describe(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static void report(String tag, String message, Throwable throwable, boolean... flags) {
        Log.e(String.valueOf(tag), String.valueOf(message), throwable);
    }

    public static void report(String tag, String title, String message, Throwable throwable) {
        Log.e(String.valueOf(tag), title + ": " + message, throwable);
    }

    public static void report(String tag, String title, String message, Throwable throwable, Object extra,
            boolean flag) {
        Log.e(String.valueOf(tag), title + ": " + message + (extra != null ? " " + extra : ""), throwable);
    }
}
