package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;

import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;

/**
 * Stand-in for the ad-quality SDK's internal clock and version helpers (not in the first commit): wall-clock
 * and elapsed time, the time since the SDK was loaded in this process, and the SDK's version.
 */
public final class AdLauncher {
    private static final long LOADED_AT = SystemClock.elapsedRealtime();

    private AdLauncher() {
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getElapsedNanos() {
        return SystemClock.elapsedRealtimeNanos();
    }

    public static long getSessionTime() {
        return SystemClock.elapsedRealtime() - LOADED_AT;
    }

    public static String getSdkVersion() {
        return IronSourceAdQuality.getSDKVersion();
    }
}
