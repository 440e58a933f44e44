/*
 * Abstract holder for one category's frame-time statistics: the average, the sample count, and the
 * p100, p99, p95, p90 and p50 values, all as long. The manager reads these to emit six frame
 * records per category, and builder() returns a FrameTimeFindingsBuilder.
 */
package com.meldelix.wfframework.performancemetrics.datamodel;

import com.meldelix.wwf2.free.FrameTimeFindingsBuilder;

public abstract class WFPerformanceMetricFrameTimeFindings {

    public abstract long averageFrameTime();

    public abstract long numberOfSamples();

    public abstract long p100();

    public abstract long p99();

    public abstract long p95();

    public abstract long p90();

    public abstract long p50();


    public static WFPerformanceMetricFrameTimeFindings.Builder builder() {
        return new FrameTimeFindingsBuilder();
    }

    public static abstract class Builder {
        public abstract Builder averageFrameTime(long averageFrameTime);

        public abstract Builder numberOfSamples(long numberOfSamples);

        public abstract Builder p100(long p100);

        public abstract Builder p99(long p99);

        public abstract Builder p95(long p95);

        public abstract Builder p90(long p90);

        public abstract Builder p50(long p50);

        public abstract WFPerformanceMetricFrameTimeFindings build();
    }
}
