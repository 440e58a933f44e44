package com.meldelix.wwf3.common.utils.backoff;

/**
 * Implementation of {@link BackOff} that increases the back off period
 * for each retry attempt using a randomization function that grows exponentially.
 *
 * <p>
 * {@link #nextBackOffMillis()} is calculated using the following formula:
 * <pre>
 *   randomized interval =
 *       retry interval * (random value in range [1 - randomization factor, 1 + randomization factor])
 * </pre>
 * </p>
 * <p>
 * In other words {@link #nextBackOffMillis()} will range between the randomization factor
 * percentage below the current interval and randomization factor percentage above the current interval.
 *
 * For example, given the following parameters:
 * <pre>
 *   retry interval = 2
 *   randomization factor = 0.5
 * </pre>
 * the actual back off period used in the next retry attempt will range between 1 and 3 seconds.
 * After each attempt the retry interval is multiplied by the multiplier.
 * </p>
 * <p>
 * Note: {@link #maxIntervalMillis} caps the {@link #currentIntervalMillis} and not the
 * {@link #nextBackOffMillis()}, that is, the {@link #nextBackOffMillis()} may be
 * larger than the {@link #maxIntervalMillis}.
 * </p>
 * <p>
 * Implementation is not thread-safe.
 * </p>
 *
 */
public class ExponentialBackOff implements BackOff {

    /**
     * The default initial interval value in milliseconds (0.5 seconds).
     */
    private static final long DEFAULT_INITIAL_INTERVAL_MILLIS = 500;

    /**
     * The default randomization factor (0.5 which results in a random period ranging between 50%
     * below and 50% above the retry interval).
     */
    private static final double DEFAULT_RANDOMIZATION_FACTOR = 0.5;

    /**
     * The default multiplier value (1.5 which is 50% increase per back off).
     */
    private static final double DEFAULT_MULTIPLIER = 1.5;

    /**
     * The default maximum back off time in milliseconds (60 seconds).
     */
    private static final long DEFAULT_MAX_INTERVAL_MILLIS = 60000;

    /**
     * The default maximum elapsed time in milliseconds (15 minutes).
     */
    private static final long DEFAULT_MAX_ELAPSED_TIME_MILLIS = 900000;


    /**
     * The initial retry interval in milliseconds.
     */
    public long initialIntervalMillis = DEFAULT_INITIAL_INTERVAL_MILLIS;

    /**
     * The factor used to calculate the next retry interval.
     * The next retry interval will be "retry interval * (random value in range [1 - randomizationFactor, 1 + randomizationFactor])".
     */
    public double randomizationFactor = DEFAULT_RANDOMIZATION_FACTOR;

    /**
     * The current retry interval in milliseconds.
     */
    public long currentIntervalMillis;

    /**
     * The value to multiply the current interval with for each retry attempt.
     */
    public double multiplier = DEFAULT_MULTIPLIER;

    /**
     * The maximum value of the back off period in milliseconds. Once the retry interval value
     * reaches this value it stops increasing.
     */
    public long maxIntervalMillis = DEFAULT_MAX_INTERVAL_MILLIS;

    /**
     * The elapsed time after which to stop retrying (and the {@link #nextBackOffMillis()} returns
     * -1).
     */
    public long maxElapsedTimeMillis = DEFAULT_MAX_ELAPSED_TIME_MILLIS;

    /**
     * The system time in nanoseconds.
     */
    public long startTimeNanos;


    // Constructor and instance initializer

    {
        // Runs before any constructor body, so the interval and start time are set even on the
        // no-argument path.
        reset();
    }

    public ExponentialBackOff() {

    }

    /**
     * @param retryIntervalMillis the initial retry period in milliseconds
     */
    public void setInitialIntervalMillis(long retryIntervalMillis) {
        // Changing the initial interval also restarts the elapsed-time clock and the current
        // interval, not just the value.
        this.initialIntervalMillis = retryIntervalMillis;
        reset();
    }

    /**
     * The randomization factor for the retry interval.
     * <p>
     * Setting it to 0 makes it a fixed interval period.
     * <p>
     * @param randomizationFactor the randomization factor for the next retry interval
     */
    public void setRandomizationFactor(double randomizationFactor) {
        // Takes effect on the next call only, with no reset; values above 1 would let the lower
        // bound go negative.
        this.randomizationFactor = randomizationFactor;
    }

    /**
     * @param multiplier the multiplier for generating the next retry interval from the current one
     */
    public void setMultiplier(double multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * @param maxIntervalMillis the maximum back off period
     */
    public void setMaxIntervalMillis(long maxIntervalMillis) {
        this.maxIntervalMillis = maxIntervalMillis;
    }

    /**
     * @param maxElapsedTimeMillis the maximum back off time
     */
    public void setMaxElapsedTimeMillis(long maxElapsedTimeMillis) {
        this.maxElapsedTimeMillis = maxElapsedTimeMillis;
    }

    /**
     * The elapsed check comes first, so once the budget is spent the interval no longer grows.
     * With defaults the first call returns 250 to 750 ms, then the base becomes 750.
     */
    @Override
    public long nextBackOffMillis() {
        // Make sure we have not gone over the maximum elapsed time
        if (getElapsedTimeMillis() > maxElapsedTimeMillis) {
            // Uses a strict greater-than, so exactly reaching maxElapsedTimeMillis still yields
            // one more interval.
            return -1L;
        }

        // The randomized value comes from the interval before it is grown, so the first wait is
        // spread around initialIntervalMillis itself.
        long randomizedInterval = getRandomValueFromInterval(randomizationFactor, Math.random(), currentIntervalMillis);

        // Increment the current interval by the multiplier
        incrementCurrentInterval();
        return randomizedInterval;
    }


    /**
     * This is final because the instance initializer calls it, and a subclass override would run
     * before its own fields are set.
     */
    @Override
    public final void reset() {
        currentIntervalMillis = initialIntervalMillis;
        // nanoTime is monotonic, so wall-clock changes do not shorten or stretch the elapsed
        // budget.
        startTimeNanos = System.nanoTime();
    }

    /**
     * Random number in a range
     *
     *
     * @param randomizationFactor    the randomization factor to use for calculating next retry interval
     * @param random                 random variable between 0 and 1
     * @param currentIntervalMillis  the current retry interval millis
     * @return the random value in the interval range
     */
    private static long getRandomValueFromInterval(double randomizationFactor, double random, long currentIntervalMillis) {
        // Example with interval 500 and factor 0.5: delta 250 gives the range [250, 750]. The +1
        // below lets the cast reach 750, and random never reaches 1, so 751 is never returned.
        double delta = randomizationFactor * currentIntervalMillis;
        double minInterval = currentIntervalMillis - delta;
        double maxInterval = currentIntervalMillis + delta;

        // Get a random value from the range [minInterval, maxInterval].
        // The formula used below has a +1 because if the minInterval is 1 and the maxInterval is 3 then
        // we want a 33% chance for selecting either 1, 2 or 3.
        return (long) (minInterval + (random * (maxInterval - minInterval + 1)));
    }

    /**
     * Integer division truncates toward zero, so partial milliseconds are dropped.
     */
    private long getElapsedTimeMillis() {
        // Diff in nano secs to milliseconds
        return (long)((System.nanoTime() - startTimeNanos) / 1000000L);
    }

    /**
     * Increments the current interval by multiplying it with the multiplier (until it reaches the max interval.)
     */
    private void incrementCurrentInterval() {
        // Check for overflow, if overflow is detected set the current interval to the max interval.
        if (currentIntervalMillis >= maxIntervalMillis / multiplier) {
            // Comparing against max / multiplier avoids multiplying past the cap or overflowing
            // long; any interval at or above that threshold is pinned to the max.
            currentIntervalMillis = maxIntervalMillis;
        } else {
            // The compound assignment narrows the double product back to long by truncation, for
            // example 500 * 1.5 becomes 750.
            currentIntervalMillis *= multiplier;
        }
    }
}
