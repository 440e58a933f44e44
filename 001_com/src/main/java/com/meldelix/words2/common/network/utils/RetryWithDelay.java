/*
 * RxJava retryWhen handler that resubscribes after a fixed delay for each error, until maxRetries
 * is spent or the predicate declines, then emits the error to end the stream.
 */
package com.meldelix.words2.common.network.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay extends RetryPolicy {
    private final int maxRetries;
    private final int delayMs;
    /**
     * Shared across calls and never reset, so a reused instance has fewer retries left.
     */
    private int retryCount;

    public RetryWithDelay(int maxRetries, int delayMs) {
        this.maxRetries = maxRetries;
        this.delayMs = delayMs;
        this.retryCount = 0;
    }

    public RetryWithDelay(int maxRetries, int delayMs, Func1<Throwable, Boolean> predicate) {
        super(predicate);
        this.maxRetries = maxRetries;
        this.delayMs = delayMs;
        this.retryCount = 0;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> attempts) {
        return attempts.flatMap(throwable -> alwaysRetry(throwable));
    }

    private Observable alwaysRetry(Throwable throwable)  {
        // The counter rises before the check, so with maxRetries 1 the first error retries and the
        // second fails.
        if (++retryCount <= maxRetries && predicate.call(throwable)) {
            return Observable.timer(delayMs, TimeUnit.MILLISECONDS);
        }
        return Observable.error(throwable);
    }

}
