/*
 * Accumulates memory readings one at a time, keeping first, last, minimum, maximum, a running sum
 * and a count, so the summary can be read later without storing each sample. Callers feed values
 * through addMemorySample and then read the getters.
 */
package com.meldelix.words2.performancemetrics.domain;

public class WFPerformanceMetricMemorySamples {

    private long minSample = Long.MAX_VALUE;
    private long maxSample = 0;

    private long firstSample;
    private long lastSample;
    private long sampleSum = 0;
    private long sampleCount = 0;
    private boolean hasFirstSample = false;

    public void addMemorySample(long sample) {
        if (!hasFirstSample) {
            firstSample = sample;
            hasFirstSample = true;
        }

        lastSample = sample;
        minSample = Math.min(minSample, sample);
        maxSample = Math.max(maxSample, sample);
        sampleSum += sample;
        sampleCount += 1;
    }

    public long calculateAverage() {
        // Integer division truncates, so samples 3 and 4 give 7 / 2 = 3. With no samples it
        // returns 0 rather than dividing by zero, while minMemorySample would still return
        // Long.MAX_VALUE.
        return (sampleCount > 0) ? (sampleSum / sampleCount) : (0);
    }

    public long firstMemorySample() { return firstSample; }

    public long lastMemorySample() { return lastSample; }

    public long minMemorySample() {
        return minSample;
    }

    public long maxMemorySample() { return maxSample; }

    public long numberOfSamples() { return sampleCount; }
}
