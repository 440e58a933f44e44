package com.meldelix.wwf2.free;

import android.os.SystemClock;

import java.util.Locale;

/**
 * One timed metric of WFPerformanceMetricsManager: started once, ended once, keyed by its category
 * and metric.
 */
public class PerformanceMetricTimer {
    private final String timingCategory;
    private final String timingMetric;
    private long startTimeMs;
    private long endTimeMs;
    private boolean ended;

    public PerformanceMetricTimer(String category, String metric) {
        this.timingCategory = category;
        this.timingMetric = metric;
    }

    /**
     * This builds the lookup key, e.g. key("Game", "Load") gives "Game:Load".
     */
    public static String key(String category, String metric) {
        return category + ":" + metric;
    }

    public void start() {
        startTimeMs = SystemClock.elapsedRealtime();
        ended = false;
    }

    /** Starts at an earlier wall-clock time (System.currentTimeMillis()), e.g. taken before injection. */
    public void start(long startTimeMillis) {
        // The wall-clock start is moved onto the elapsedRealtime timeline. For example, if 250 ms
        // of wall time have passed since startTimeMillis, the start becomes now minus 250. A
        // wall-clock change in between shifts the result.
        startTimeMs = SystemClock.elapsedRealtime() - (System.currentTimeMillis() - startTimeMillis);
        ended = false;
    }

    public void end() {
        endTimeMs = SystemClock.elapsedRealtime();
        ended = true;
    }

    public boolean isEnded() {
        return ended;
    }

    /** Seconds between start and end, with millisecond precision, as the metric's load time. */
    public String elapsedTimeInSeconds() {
        // Locale.US keeps "." as the decimal separator, e.g. 1234 ms gives "1.234". If end() was
        // never called, endTimeMs is 0 and the result is negative.
        return String.format(Locale.US, "%.3f", (endTimeMs - startTimeMs) / 1000.0);
    }

    public String getTimingCategory() {
        return timingCategory;
    }

    public String getTimingMetric() {
        return timingMetric;
    }
}
