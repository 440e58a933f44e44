package com.meldelix.wwf3.common.utils.backoff;

/**
 * Contract for retry spacing: callers ask for the next wait and must stop once -1 is returned, and
 * reset() starts a fresh sequence.
 */
public interface BackOff {

    /**
     * Progress to the next back off interval.
     *
     * @return the next back off interval in millis or -1 to
     *         indicate that no further attempts should be made.
     */
    long nextBackOffMillis();

    /**
     * Reset the back off interval to the initial value.
     */
    void reset();
}
