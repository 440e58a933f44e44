package com.meldelix.sdk.mobileads.adquality;

/**
 * Values reported about ad quality initialization.
 */
public final class AdQualityConstants {

    /** The duration reported when initialization was not attempted. */
    public static final long AQ_INIT_NOT_ATTEMPTED_DURATION = 0L;

    /**
     * Holds constants only, so the private constructor keeps it from being instantiated.
     */
    private AdQualityConstants() {
    }
}
