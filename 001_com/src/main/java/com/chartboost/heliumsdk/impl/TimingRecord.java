/*
 * Times one metric within a category in wall-clock milliseconds. start stores a caller-supplied
 * time and clears any end time, end stamps the current time, and elapsedTimeInSeconds reports the
 * span.
 */
package com.chartboost.heliumsdk.impl;

public class TimingRecord {
    public String timingCategory;
    public String timingMetric;
    public long endTime = 0;
    public long startTime = 0;

    public TimingRecord(String category, String metric) {
        this.timingCategory = category;
        this.timingMetric = metric;
    }

    public static String key(String category, String metric) {
        return CommonUtils.concatThreeStrings(category, "_", metric);
    }

    public String elapsedTimeInSeconds() {
        long elapsedMillis;
        long end = this.endTime;
        // Before end has run, the result is "0.0". With start 1000 and end 3500, it is 2500 /
        // 1000.0, giving "2.5".
        if (end > 0) {
            elapsedMillis = end - this.startTime;
        } else {
            elapsedMillis = 0;
        }
        return Double.toString(elapsedMillis / 1000.0d);
    }

    public void end() {
        // A zero start means the timer never started, so end does nothing until start is called.
        // Repeated calls keep the first end time.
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

    public void start(long startTime) {
        this.startTime = startTime;
        this.endTime = 0L;
    }
}
