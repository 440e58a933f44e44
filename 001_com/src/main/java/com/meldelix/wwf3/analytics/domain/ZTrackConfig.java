/*
 * Holds ZTrack tuning values in public mutable fields; the constructor sets only sampleRate to 30,
 * leaving the others at Java's zero or false defaults, and instance is one eagerly created shared
 * object.
 */
package com.meldelix.wwf3.analytics.domain;

public class ZTrackConfig extends AnalyticsConfig {
    public boolean enabled;
    public int sampleRate;
    public int maxCacheSize;
    public int retryLimit;
    public int timeoutSeconds;
    public int flushIntervalSeconds;
    public int batchSize;
    public int sessionCount;

    public static final ZTrackConfig instance = new ZTrackConfig();

    public ZTrackConfig() {
        this.sampleRate = 30;
    }

    public static ZTrackConfig getInstance() {
        return instance;
    }
}
