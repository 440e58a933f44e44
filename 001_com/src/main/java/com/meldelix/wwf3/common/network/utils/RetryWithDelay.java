/*
 * Retry policy that routes each upstream error through RetryDelayFunction, which receives this
 * policy and so can read its attempt limit, delay and counter.
 */
package com.meldelix.wwf3.common.network.utils;
import com.meldelix.words2.common.network.utils.RetryPolicy;

import com.chartboost.heliumsdk.impl.RetryDelayFunction;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay extends RetryPolicy {
    public final int maxAttempts;
    public final int delayMillis;
    public int attemptCount;

    /**
     * Without a predicate argument the base class default is kept; there is no no-argument
     * constructor, so limits are always given.
     */
    public RetryWithDelay(final int maxAttempts, final int delayMillis) {
        this.maxAttempts = maxAttempts;
        this.delayMillis = delayMillis;

        attemptCount = 0;
    }

    public RetryWithDelay(final int maxAttempts, final int delayMillis, Func1<Throwable, Boolean> retryPredicate) {
        super(retryPredicate);

        this.maxAttempts = maxAttempts;
        this.delayMillis = delayMillis;

        attemptCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> observable) {
        return observable.flatMap(new RetryDelayFunction(this));
    }
}
