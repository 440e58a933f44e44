package com.meldelix.wwf3.performancemetrics.domain;

/**
 * Gathers frame durations into a histogram with 1 ms buckets and derives percentile frame times
 * from it.
 */
public class WFPerformanceMetricFrameTimer {

    // Frame time histogram buckets == number of milliseconds
    // roughly equivalent to fps < 4
    private static final int HISTOGRAM_NUM_BUCKETS = 250;

    /**
     * Index i counts frames whose rounded time is i milliseconds; the last bucket also collects
     * every slower frame.
     */
    public long[] frameHistogram;

    // Largest observed frame time.
    public float maxFrameTime;

    public WFPerformanceMetricFrameTimer() {
        frameHistogram = new long[HISTOGRAM_NUM_BUCKETS];
    }

    public void addFrameTimeInMs(float deltaTimeMillis) {
        // Rounds up, so a 16.2 ms frame lands in bucket 17 before the adjustment below is applied.
        int frameTimeMillis = (int)Math.ceil(deltaTimeMillis);

        // since frame times are rounded up to the next millis, if the time for 1
        // frame is exactly the ceiling its in its own bucket (the bucket of that
        // number.  The first check is for frames the took exactly the ceiling, e.g.
        // a 17 (ceiling is 17, ) is value it is placed in bucket 17.
        // The second check is for frames with a time less than the ceiling, if the
        // frame time isn't exactly equal to the ceiling, then its in the
        // ceiling-1 bucket.  E.g. just say the natural millisecond boundery is at
        // 17 so a frame that took 16.88 ms shoudl go in bucket 16 on the off chance
        // that frame time was exactly 17.
        if (
            (frameTimeMillis == Math.ceil(1000/60.0)     && deltaTimeMillis < 1000/60.0) ||
            (frameTimeMillis == Math.ceil(1000/30.0)     && deltaTimeMillis < 1000/30.0) ||
            (frameTimeMillis == Math.ceil(1000/15.0)     && deltaTimeMillis < 1000/15.0)
        ) {
            // Frames just under the 60, 30 or 15 fps intervals move down one bucket; for example
            // 16.88 ms goes to bucket 16, while exactly 17 ms stays in bucket 17.
            frameTimeMillis = frameTimeMillis - 1;
        } else if (frameTimeMillis >= frameHistogram.length) {
            // Keep this check in else so the above rollover checks still work.  Anything
            // slower than the histogram covers goes in the last bucket.
            frameTimeMillis = frameHistogram.length - 1;
        }

        // handle rollovers
        if (frameHistogram[frameTimeMillis] == Long.MAX_VALUE) {
            // When the bucket about to be incremented is saturated, every count is halved so the
            // bucket cannot overflow and the relative proportions are kept.
            for (int i = 0; i < frameHistogram.length; ++i) {
                frameHistogram[i] >>= 1;
            }
        }

        frameHistogram[frameTimeMillis] += 1;
        if (deltaTimeMillis > maxFrameTime) {
            maxFrameTime = deltaTimeMillis;
        }
    }

    /**
     * Returns null when no frames have been recorded; the percentiles are bucket indices, so they
     * are whole milliseconds.
     */
    public WFPerformanceMetricFrameTimeFindings calculateFrameTimes() {
        long totalNumSamples = 0;
        long totalAmountOfTime = 0;
        for (int i = 0; i < frameHistogram.length; ++ i) {
            totalNumSamples += frameHistogram[i];
            // The average uses bucket indices, so capped frames count as the last bucket rather
            // than their real duration.
            totalAmountOfTime += i * frameHistogram[i];
        }

        if (totalNumSamples == 0) {
            return null;
        }

        // Sample ranks for each percentile; for 200 samples these are 100, 180, 190 and 198.
        long p50 = totalNumSamples / 2;
        long p90 = 9 * totalNumSamples / 10;
        long p95 = 95 * totalNumSamples / 100;
        long p99 = 99 * totalNumSamples / 100;

        long p50FrameTime = -1;
        long p90FrameTime = -1;
        long p95FrameTime = -1;
        long p99FrameTime = -1;

        // With only one sample every rank is 0, which the cumulative search starting at 1 would
        // miss, so all percentiles are set to that sample's bucket.
        if (totalNumSamples == 1) {
            for (int i = 0; i < frameHistogram.length; ++i) {
                if (frameHistogram[i] != 0) {
                    p50FrameTime = i;
                    break;
                }
            }

            p90FrameTime = p50FrameTime;
            p95FrameTime = p50FrameTime;
            p99FrameTime = p50FrameTime;
        } else {
            // The cumulative count starts at 1, so bucket i covers the ranks sumOfSamples up to
            // nextSum - 1.
            long sumOfSamples = 1;

            for (int i = 0; i < frameHistogram.length; ++ i) {
                long nextSum = sumOfSamples + frameHistogram[i];

                if (p50FrameTime == -1) {
                    if (sumOfSamples <= p50 && p50 < nextSum) {
                        p50FrameTime = i;
                    }
                }

                if (p90FrameTime == -1) {
                    if (sumOfSamples <= p90 && p90 < nextSum) {
                        p90FrameTime = i;
                    }
                }

                if (p95FrameTime == -1) {
                    if (sumOfSamples <= p95 && p95 < nextSum) {
                        p95FrameTime = i;
                    }
                }

                if (p99FrameTime == -1) {
                    if (sumOfSamples <= p99 && p99 < nextSum) {
                        p99FrameTime = i;
                    }
                }

                sumOfSamples = nextSum;
            }
        }

        // p100 uses the raw maximum rounded to nearest, so it can exceed the capped last bucket.
        return WFPerformanceMetricFrameTimeFindings.builder()
                    .p50(p50FrameTime)
                    .p90(p90FrameTime)
                    .p95(p95FrameTime)
                    .p99(p99FrameTime)
                    .averageFrameTime(totalAmountOfTime / totalNumSamples)
                    .p100((int)(maxFrameTime + 0.5))
                    .numberOfSamples(totalNumSamples)
                .build();
    }

}
