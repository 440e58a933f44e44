package com.meldelix.toybox.utils.backoff;

/**
 * Callers ask for a delay before each retry and call reset after a success.
 */
public interface BackOff {

    /**
     * Return the number of milliseconds to wait before retrying the operation.
     */
     long nextBackOffMillis();
    
    /**
     * Reset the back-off to its default value.
     */
     void reset();

}
