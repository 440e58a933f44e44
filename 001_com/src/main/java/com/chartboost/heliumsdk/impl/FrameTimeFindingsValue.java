package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.performancemetrics.domain.WFPerformanceMetricFrameTimeFindings;

/**
 * Immutable value holding seven long frame-time figures, built through Builder. Builder keeps each
 * figure as a boxed Long so that null marks a figure that was never set. build refuses to
 * construct the value until all seven are present. equals and hashCode cover all seven figures in
 * the same order, so equal values always hash alike.
 */
public final class FrameTimeFindingsValue extends WFPerformanceMetricFrameTimeFindings {
    public final long numberOfSamples;
    public final long averageFrameTime;
    public final long p50;
    public final long p90;
    public final long p95;
    public final long p99;
    public final long p100;

    public FrameTimeFindingsValue(long numberOfSamples, long averageFrameTime, long p50, long p90, long p95, long p99, long p100) {
        this.numberOfSamples = numberOfSamples;
        this.averageFrameTime = averageFrameTime;
        this.p50 = p50;
        this.p90 = p90;
        this.p95 = p95;
        this.p99 = p99;
        this.p100 = p100;
    }

    @Override
    public long averageFrameTime() {
        return averageFrameTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the accessors of any WFPerformanceMetricFrameTimeFindings, so another
        // implementation with the same seven numbers counts as equal.
        if (o instanceof WFPerformanceMetricFrameTimeFindings) {
            WFPerformanceMetricFrameTimeFindings that = (WFPerformanceMetricFrameTimeFindings) o;
            return numberOfSamples == that.numberOfSamples()
                    && averageFrameTime == that.averageFrameTime()
                    && p50 == that.p50()
                    && p90 == that.p90()
                    && p95 == that.p95()
                    && p99 == that.p99()
                    && p100 == that.p100();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low halves. Example:
        // numberOfSamples 1 folds to 1, and 1 ^ 1000003 gives 1000002; each later figure
        // multiplies h by 1000003 and XORs in its own folded value.
        int h = (int) (numberOfSamples ^ (numberOfSamples >>> 32)) ^ 1000003;
        h = h * 1000003 ^ (int) (averageFrameTime ^ (averageFrameTime >>> 32));
        h = h * 1000003 ^ (int) (p50 ^ (p50 >>> 32));
        h = h * 1000003 ^ (int) (p90 ^ (p90 >>> 32));
        h = h * 1000003 ^ (int) (p95 ^ (p95 >>> 32));
        h = h * 1000003 ^ (int) (p99 ^ (p99 >>> 32));
        h = h * 1000003 ^ (int) (p100 ^ (p100 >>> 32));
        return h;
    }

    @Override
    public long numberOfSamples() {
        return numberOfSamples;
    }

    @Override
    public long p100() {
        return p100;
    }

    @Override
    public long p50() {
        return p50;
    }

    @Override
    public long p90() {
        return p90;
    }

    @Override
    public long p95() {
        return p95;
    }

    @Override
    public long p99() {
        return p99;
    }

    @Override
    public String toString() {
        return CommonUtils.appendLongStringToString(CommonUtils.newBuilderWith("WFPerformanceMetricFrameTimeFindings{numberOfSamples=").append(numberOfSamples)
                .append(", averageFrameTime=").append(averageFrameTime).append(", p50=").append(p50).append(", p90=").append(p90)
                .append(", p95=").append(p95).append(", p99=").append(p99).append(", p100="), p100, "}");
    }

    public static final class Builder extends WFPerformanceMetricFrameTimeFindings.Builder {
        /**
         * Boxed so null can mean unset; the primitive setters autobox, so once set a figure can
         * never go back to null.
         */
        public Long numberOfSamples;
        public Long averageFrameTime;
        public Long p50;
        public Long p90;
        public Long p95;
        public Long p99;
        public Long p100;

        @Override
        public WFPerformanceMetricFrameTimeFindings.Builder averageFrameTime(long value) {
            averageFrameTime = value;
            return this;
        }

        @Override
        public WFPerformanceMetricFrameTimeFindings build() {
            String missing;
            if (numberOfSamples == null) {
                missing = " numberOfSamples";
            } else {
                missing = "";
            }
            if (averageFrameTime == null) {
                missing = CommonUtils.concatPlain(missing, " averageFrameTime");
            }
            if (p50 == null) {
                missing = CommonUtils.concatPlain(missing, " p50");
            }
            if (p90 == null) {
                missing = CommonUtils.concatPlain(missing, " p90");
            }
            if (p95 == null) {
                missing = CommonUtils.concatPlain(missing, " p95");
            }
            if (p99 == null) {
                missing = CommonUtils.concatPlain(missing, " p99");
            }
            if (p100 == null) {
                missing = CommonUtils.concatPlain(missing, " p100");
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonUtils.concatPlain("Missing required properties:", missing));
            }
            // Each Long is unboxed here, which the checks above make safe from null.
            return new FrameTimeFindingsValue(numberOfSamples, averageFrameTime, p50, p90, p95, p99, p100);
        }

        @Override
        public WFPerformanceMetricFrameTimeFindings.Builder numberOfSamples(long value) {
            numberOfSamples = value;
            return this;
        }

        @Override
        public WFPerformanceMetricFrameTimeFindings.Builder p100(long value) {
            p100 = value;
            return this;
        }

        @Override
        public WFPerformanceMetricFrameTimeFindings.Builder p50(long value) {
            p50 = value;
            return this;
        }

        @Override
        public WFPerformanceMetricFrameTimeFindings.Builder p90(long value) {
            p90 = value;
            return this;
        }

        @Override
        public WFPerformanceMetricFrameTimeFindings.Builder p95(long value) {
            p95 = value;
            return this;
        }

        @Override
        public WFPerformanceMetricFrameTimeFindings.Builder p99(long value) {
            p99 = value;
            return this;
        }
    }
}
