/*
 * Fixes maxAttempts at 1 and delayMillis at 0, with default predicate.
 */
package com.meldelix.wwf3.common.network.utils;

public class RetryOnce extends RetryWithDelay {
    public RetryOnce() {
        super(1, 0);
    }
}
