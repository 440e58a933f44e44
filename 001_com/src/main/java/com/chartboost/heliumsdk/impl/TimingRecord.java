package com.chartboost.heliumsdk.impl;

/**
 * Start and end times in milliseconds; zero means not set.
 */
public class TimingRecord {
    public String timingCategory;
    public String timingMetric;
    public long endTime = 0;
    public long startTime = 0;

    public TimingRecord(String str, String str2) {
        this.timingCategory = str;
        this.timingMetric = str2;
    }

    public static String key(String str, String str2) {
        return CommonUtils.concatThreeStrings(str, "_", str2);
    }

    /**
     * Zero until ended; e.g. start 1000 and end 3500 gives "2.5".
     */
    public String elapsedTimeInSeconds() {
        long j;
        long j2 = this.endTime;
        if (j2 > 0) {
            j = j2 - this.startTime;
        } else {
            j = 0;
        }
        return Double.toString(j / 1000.0d);
    }

    public void end() {
        // Only a started, not-yet-ended record is stamped, so repeated calls keep the first end
        // time.
        if (this.startTime > 0 && this.endTime == 0) {
            this.endTime = System.currentTimeMillis();
        }
    }

    public String getTimingCategory() {
        return this.timingCategory;
    }

    public String getTimingMetric() {
        return this.timingMetric;
    }

    public boolean isEnded() {
        return this.endTime > 0;
    }

    /**
     * Restarting clears any previous end time.
     */
    public void start(long j) {
        this.startTime = j;
        this.endTime = 0L;
    }
}
