/*
 * Accumulates memory readings, keeping the first and last values, the range, and a running sum and
 * count from which calculateAverage derives a truncated mean.
 */
package com.meldelix.wwf3.performancemetrics.domain;

public class WFPerformanceMetricMemorySamples {

    public long firstSample;
    public long lastSample;
    public long minSample;
    public long maxSample;
    public long sum;
    public long count;

    public boolean hasFirstSample;

    public WFPerformanceMetricMemorySamples() {
        // Starts at Long.MAX_VALUE so the first sample always becomes the minimum; with no
        // samples, minMemorySample returns Long.MAX_VALUE while maxMemorySample returns 0.
        minSample = Long.MAX_VALUE;
        maxSample = 0;
        sum = 0;
        count = 0;

        hasFirstSample = false;
    }

    public void addMemorySample(long sample) {
        if (!hasFirstSample) {
            firstSample = sample;
            hasFirstSample = true;
        }

        lastSample = sample;

        minSample = Math.min(minSample, sample);
        maxSample = Math.max(maxSample, sample);

        sum += sample;
        count += 1;
    }

    public long calculateAverage() {
        // Returns 0 when there are no samples instead of dividing by zero; e.g. samples 100 and
        // 101 average to 100.
        return count > 0 ? sum / count : 0;
    }

    public long firstMemorySample() {
        return firstSample;
    }

    public long lastMemorySample() {
        return lastSample;
    }

    public long minMemorySample() {
        return minSample;
    }

    public long maxMemorySample() {
        return maxSample;
    }

    public long numberOfSamples() {
        return count;
    }

}
