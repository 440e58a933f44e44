/*
 * RxJava retryWhen handler that, after each error, waits twice as long as before and then
 * resubscribes, until the retry budget is spent or the predicate rejects the error, at which point
 * it passes the error on.
 */
package com.meldelix.words2.common.network.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryExponentialBackoff extends RetryPolicy {
    private final int maxRetries;
    private final int initialDelayMs;
    /**
     * Counts across every call on this instance and is never reset, so one instance gives its
     * budget only once.
     */
    private int retryCount;

    public RetryExponentialBackoff() {
        maxRetries = 3;
        initialDelayMs = 1000;
        retryCount = 0;
    }

    public RetryExponentialBackoff(int maxRetries, int initialDelayMs) {
        this.maxRetries = maxRetries;
        this.initialDelayMs = initialDelayMs;
        this.retryCount = 0;
    }

    public RetryExponentialBackoff(int maxRetries, int initialDelayMs, Func1<Throwable, Boolean> predicate) {
        super(predicate);
        this.maxRetries = maxRetries;
        this.initialDelayMs = initialDelayMs;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(throwable -> alwaysRetry(throwable));
    }

    private Observable alwaysRetry(Throwable throwable)  {
        if (++retryCount <= maxRetries && predicate.call(throwable)) {
            // Retry n waits initialDelayMs times 2^(n-1): with the defaults that is 1000, 2000,
            // then 4000 ms.
            return Observable.timer((long)(initialDelayMs * Math.pow(2, retryCount - 1)), TimeUnit.MILLISECONDS);
        }
        return Observable.error(throwable);
    }
}
