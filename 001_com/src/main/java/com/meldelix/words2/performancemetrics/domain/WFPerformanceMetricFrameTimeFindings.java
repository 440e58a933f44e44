/*
 * Immutable summary of frame timings produced by
 * WFPerformanceMetricFrameTimer.calculateFrameTimes(), built through its generated builder.
 */
package com.meldelix.words2.performancemetrics.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf2.free.$AutoValue_WFPerformanceMetricFrameTimeFindings;

@AutoValue
public abstract class WFPerformanceMetricFrameTimeFindings {
    /**
     * Percentile frame times in whole milliseconds, each taken as the index of the histogram
     * bucket where that rank falls.
     */
    public abstract long p50();

    public abstract long p90();

    public abstract long p95();

    public abstract long p99();

    /**
     * Longest raw frame time rounded to the nearest millisecond, not capped like the buckets.
     */
    public abstract long p100();

    /**
     * Mean of the bucket indices, floored by integer division.
     */
    public abstract long averageFrameTime();

    /**
     * Frames counted in the histogram at calculation time, which is fewer than were added once
     * buckets have been halved.
     */
    public abstract long numberOfSamples();

    public static Builder builder() {
        return new $AutoValue_WFPerformanceMetricFrameTimeFindings.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder p50(long number);

        public abstract Builder p90(long number);

        public abstract Builder p95(long number);

        public abstract Builder p99(long number);

        public abstract Builder p100(long number);

        public abstract Builder averageFrameTime(long averageFrameTime);

        public abstract Builder numberOfSamples(long numberOfSamples);

        public abstract WFPerformanceMetricFrameTimeFindings build();
    }

}
