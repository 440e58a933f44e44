/*
 * Collects frame durations into a histogram of one-millisecond buckets and summarizes them as
 * percentiles, a mean and a maximum. addFrameTimeInMs() maps each duration to a bucket and tracks
 * the raw maximum. calculateFrameTimes() reads the histogram without clearing it, so repeated
 * calls cover every frame added so far.
 */
package com.meldelix.words2.performancemetrics.domain;

public class WFPerformanceMetricFrameTimer {
    // Number of one-millisecond buckets; longer frames land in the last one
    private static final int MAX_FRAME_TIME_MS = 250;

    /**
     * The raw, unrounded longest frame; it starts at 0 and is never halved.
     */
    private float maxFrameTime;
    private long[] frameCounts = new long[MAX_FRAME_TIME_MS];

    public WFPerformanceMetricFrameTimeFindings calculateFrameTimes() {
        // Each frame counts as its bucket index, so the mean comes out in whole milliseconds.
        long numberOfSamples = 0, frameSum = 0;
        for (int i = 0; i < MAX_FRAME_TIME_MS; i++) {
            long count = frameCounts[i];
            numberOfSamples += count;
            frameSum += i * count;
        }
        // With no frames recorded there is nothing to report, so callers get null.
        if (numberOfSamples == 0) {
            return null;
        }
        // Target ranks; for example, 10 samples give p50 5, p90 9, p95 9 and p99 9.
        long p50 = (long) ((numberOfSamples / 2L));
        long p90 = (long) (9L * numberOfSamples / 10L);
        long p95 = (long) (95L * numberOfSamples / 100L);
        long p99 = (long) (99L * numberOfSamples / 100L);

        long ourP50 = -1L, ourP90 = -1L, ourP95 = -1L, ourP99 = -1L;
        // Cumulative counts start at 1, so bucket i covers ranks previousCountTotal through
        // currentCountTotal - 1, and each target takes the first bucket whose range contains it.
        long previousCountTotal = 1;

        // With one sample every target rank is 0, below the first rank of 1, so the loop would
        // find nothing; instead the single nonempty bucket is used for all four.
        if (numberOfSamples == 1L) {
            for (int i = 0; i < MAX_FRAME_TIME_MS; i++) {
                if (frameCounts[i] != 0L) {
                    ourP50 = ourP90 = ourP95 = ourP99 = i;
                    break;
                }
            }
        } else {
            // Example: 5 frames in bucket 16 and 5 in bucket 33 give rank ranges 1-5 and 6-10, so
            // p50 is 16 and p90, p95 and p99 are 33, and the mean is 245 / 10 = 24.
            for (int i = 0; i < MAX_FRAME_TIME_MS; i++) {
                long currentCountTotal = previousCountTotal + frameCounts[i];
                if (ourP50 == -1L && previousCountTotal <= p50 && p50 < currentCountTotal)
                    ourP50 = i;
                if (ourP90 == -1L && previousCountTotal <= p90 && p90 < currentCountTotal)
                    ourP90 = i;
                if (ourP95 == -1L && previousCountTotal <= p95 && p95 < currentCountTotal)
                    ourP95 = i;
                if (ourP99 == -1L && previousCountTotal <= p99 && p99 < currentCountTotal)
                    ourP99 = i;

                previousCountTotal = currentCountTotal;
            }
        }
        return WFPerformanceMetricFrameTimeFindings.builder()
                .p50(ourP50)
                .p90(ourP90)
                .p95(ourP95)
                .p99(ourP99)
                .averageFrameTime(frameSum / numberOfSamples)
                .p100((int) (maxFrameTime + 0.5))
                .numberOfSamples(numberOfSamples)
                .build();
    }

    public void addFrameTimeInMs(float actualFrameTime) {
        // Example: 16.2 ms ceils to 17 but is under the 60 fps budget, so it lands in bucket 16;
        // 16.8 ms stays in 17, and 300 ms is clamped to 249.
        int index = (int) Math.ceil(actualFrameTime);
        long ceiled = index;
        // Frames just under the 60, 30 and 15 fps budgets go into the bucket below
        if (ceiled == (long) Math.ceil(1000. / 60.) && actualFrameTime < 1000. / 60.)
            index--;
        else if (ceiled == (long) Math.ceil(1000. / 30.) && actualFrameTime < 1000. / 30.)
            index--;
        else if (ceiled == (long) Math.ceil(1000. / 15.) && actualFrameTime < 1000. / 15.)
            index--;
        else if (index >= MAX_FRAME_TIME_MS)
            index = MAX_FRAME_TIME_MS - 1;

        // Before a bucket can overflow, all buckets are halved together, which keeps their
        // proportions so the percentiles stay close; odd counts lose their remainder.
        if (frameCounts[index] == Long.MAX_VALUE) {
            for (int i = 0; i < MAX_FRAME_TIME_MS; i++)
                frameCounts[i] >>= 1;
        }
        ++frameCounts[index];
        // maxFrameTime keeps the unclamped value, so p100 can exceed 249.
        if (actualFrameTime > maxFrameTime)
            maxFrameTime = actualFrameTime;
    }
}
