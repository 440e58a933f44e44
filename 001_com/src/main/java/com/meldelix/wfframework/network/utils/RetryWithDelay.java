/*
 * Retries a failed stream up to maxRetries times with the same fixed pause before each attempt.
 * call turns each reported error into a timer that triggers a resubscription, or into the error
 * itself once the count passes maxRetries or the predicate rejects it. The count is kept on the
 * instance across every error it sees.
 */
package com.meldelix.wfframework.network.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay extends RetryPolicy {
    private final int maxRetries;
    private final int delayMillis;

    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    public RetryWithDelay(int maxRetries, int delayMillis, Func1<Throwable, Boolean> retryPredicate){
        super(retryPredicate);
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> inputObservable) {
        return inputObservable.flatMap(throwable -> retryWithDelay(this, throwable));
    }

    private static Observable retryWithDelay(RetryWithDelay retryWithDelay, Throwable throwable) {
        Observable result;
        // Counting first means that with maxRetries 2, errors 1 and 2 each wait delayMillis and
        // error 3 is passed on; with maxRetries 0, every error is passed on at once.
        retryWithDelay.retryCount++;
        // The predicate is consulted only while the count is within the limit, because the &&
        // stops at the first false test.
        if (retryWithDelay.retryCount <= retryWithDelay.maxRetries &&
            retryWithDelay.retryPredicate.call(throwable)) {
            result = Observable.timer(retryWithDelay.delayMillis, TimeUnit.MILLISECONDS);
        } else {
            // max retries hit or error not retryable. Just pass the error along.
            result = Observable.error(throwable);
        }

        return result;
    }
}
