package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal clock (not in the first commit): the device time and the time the
 * clock was made at. The server time it syncs to comes from the SDK's backend, which is not rebuilt: getSyncTime
 * gives 0, the callers' mark for "not synced".
 */
public final class TimeSource {
    private final long baseTime = System.currentTimeMillis();

    public final long getBaseTime() {
        return baseTime;
    }

    public final long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public final long getSyncTime() {
        return 0L;
    }
}
