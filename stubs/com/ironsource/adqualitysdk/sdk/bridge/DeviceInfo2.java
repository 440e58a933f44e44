package com.ironsource.adqualitysdk.sdk.bridge;

/**
 * Stand-in for the ad-quality SDK's internal record of the last touch (not in the first commit): its x and y,
 * the wall-clock time and the elapsed-realtime nanoseconds it was seen at.
 */
public final class DeviceInfo2 {
    private final int x;
    private final int y;
    private final long timeMillis;
    private final long elapsedNanos;

    public DeviceInfo2(int x, int y, long timeMillis, long elapsedNanos) {
        this.x = x;
        this.y = y;
        this.timeMillis = timeMillis;
        this.elapsedNanos = elapsedNanos;
    }

    public final int getFirstCount() {
        return x;
    }

    public final int getSecondCount() {
        return y;
    }

    public final long getUptime() {
        return timeMillis;
    }

    public final long getElapsed() {
        return elapsedNanos;
    }
}
