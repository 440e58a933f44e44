/*
 * Holds the frame-time summary that WFPerformanceMetricFrameTimer.calculateFrameTimes computes
 * from its millisecond histogram, built through a FrameTimeFindingsValue.Builder.
 */
package com.meldelix.wwf3.performancemetrics.domain;

import com.chartboost.heliumsdk.impl.FrameTimeFindingsValue;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class WFPerformanceMetricFrameTimeFindings {

    /**
     * The percentiles are whole-millisecond histogram bucket indices.
     */
    public abstract long p50();

    public abstract long p90();

    public abstract long p95();

    public abstract long p99();

    /**
     * Sum of each bucket index times its count, divided by the sample count and truncated; e.g. 3
     * frames in bucket 16 and 1 in bucket 33 give 81/4 = 20.
     */
    public abstract long averageFrameTime();

    /**
     * Largest raw frame time rounded half up, not a bucket index, so it can exceed the last bucket
     * index of 249.
     */
    public abstract long p100();

    public abstract long numberOfSamples();

    /**
     * Static helper method used to build WFPerformanceMetricFrameTimeFindings in java.
     */
    public static Builder builder() {
        return new FrameTimeFindingsValue.Builder();
    }

    /**
     * Builder for the WFPerformanceMetricFrameTimeFindings class.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder p50(long p50);

        public abstract Builder p90(long p90);

        public abstract Builder p95(long p95);

        public abstract Builder p99(long p99);

        public abstract Builder averageFrameTime(long averageFrameTime);

        public abstract Builder p100(long p100);

        public abstract Builder numberOfSamples(long numberOfSamples);

        public abstract WFPerformanceMetricFrameTimeFindings build();
    }

}
