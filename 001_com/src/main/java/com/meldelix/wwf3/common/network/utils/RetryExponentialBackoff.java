/*
 * Retry policy for RxJava retryWhen streams that hands each upstream error to RetryBackoffFunction
 * together with this policy's limits and counter.
 */
package com.meldelix.wwf3.common.network.utils;

import com.chartboost.heliumsdk.impl.RetryBackoffFunction;

import rx.Observable;
import rx.functions.Func1;

public class RetryExponentialBackoff extends RetryPolicy {
    public final int maxAttempts;
    public final int delayMillis;
    /**
     * Mutable and starting at zero, so one instance carries its count across every stream it is
     * attached to.
     */
    public int attemptCount;

    /**
     * Defaults to 3 attempts and a delayMillis of 1000, with the base class retry predicate.
     */
    public RetryExponentialBackoff() {
        this.maxAttempts = 3;
        this.delayMillis = 1000;

        attemptCount = 0;
    }

    public RetryExponentialBackoff(final int maxAttempts, final int delayMillis) {
        this.maxAttempts = maxAttempts;
        this.delayMillis = delayMillis;

        attemptCount = 0;
    }

    public RetryExponentialBackoff(final int maxAttempts, final int delayMillis, Func1<Throwable, Boolean> retryPredicate) {
        super(retryPredicate);

        this.maxAttempts = maxAttempts;
        this.delayMillis = delayMillis;

        attemptCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(new RetryBackoffFunction(this));
    }
}
