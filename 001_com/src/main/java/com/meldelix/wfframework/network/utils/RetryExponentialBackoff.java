/*
 * Decides, for each error a retrying Observable reports, whether to try again after a growing
 * pause or to give up. call maps the error stream in the shape Observable.retryWhen takes: each
 * error becomes either a timer, whose emission triggers a resubscription, or that same error,
 * which ends the stream. The retry count lives on the instance, so one instance counts every error
 * routed through it.
 */
package com.meldelix.wfframework.network.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryExponentialBackoff extends RetryPolicy {

    private final int maxRetries;
    private final int delayMillis;

    /**
     * Starts at zero and only grows; it is increased before the limit check, so the first error
     * sees 1.
     */
    private int retryCount;

    public RetryExponentialBackoff() {
        this.maxRetries = 3;
        this.delayMillis = 1000; // 1000ms = 1s
        this.retryCount = 0;
    }

    public RetryExponentialBackoff(int maxRetries, int delayMillis) {
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    public RetryExponentialBackoff(int maxRetries, int delayMillis, Func1<Throwable, Boolean> retryPredicate){
        super(retryPredicate);
        this.maxRetries = maxRetries;
        this.delayMillis = delayMillis;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(throwable -> retryWithBackoff(this, throwable));
    }

    private static Observable retryWithBackoff(RetryExponentialBackoff retryWithExpBackoff, Throwable throwable) {
        Observable result;
        retryWithExpBackoff.retryCount++;
        if (retryWithExpBackoff.retryCount <= retryWithExpBackoff.maxRetries &&
                retryWithExpBackoff.retryPredicate.call(throwable)) {
            // timer(delay * 2^(retryCount - 1)) milliseconds
            int exponentialTime = retryWithExpBackoff.retryCount - 1;
            // With the default 3 retries and 1000 ms, errors 1, 2 and 3 wait 1000, 2000 and 4000
            // ms, and error 4 exceeds maxRetries and is passed on. The double from Math.pow is
            // truncated to long.
            result = Observable.timer((long) (retryWithExpBackoff.delayMillis * Math.pow(2, exponentialTime)), TimeUnit.MILLISECONDS);
        } else {
            // max retries hit or error not retryable. Just pass the error along.
            result = Observable.error(throwable);
        }
        return result;
    }
}
