package com.meldelix.words2.analytics.domain;
import com.meldelix.wwf3.analytics.domain.AnalyticsConfig;

/**
 * Single shared instance with public mutable fields that any code can change at run time.
 */
public class ZTrackConfig extends AnalyticsConfig {

    private final static ZTrackConfig instance = new ZTrackConfig();

    public boolean enabled;
    public String serverUrl;
    public int maxCacheSize;
    public int retryCount;
    /**
     * The only field with a default value; the others start at zero, false or null until set.
     */
    public int sampleRate = 30;
    public int timeoutSeconds;
    public int flushIntervalSeconds;
    public int batchSize;
    public int sessionLimit;

    private ZTrackConfig() {
    }

    public static ZTrackConfig getInstance() {
        return instance;
    }
}
