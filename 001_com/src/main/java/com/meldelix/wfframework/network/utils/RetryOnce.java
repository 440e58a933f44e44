/*
 * Retries a failed stream once, with no delay, treating every error as retryable.
 */
package com.meldelix.wfframework.network.utils;

public class RetryOnce extends RetryWithDelay {

	public RetryOnce() {
		super(1, 0);
	}
}
