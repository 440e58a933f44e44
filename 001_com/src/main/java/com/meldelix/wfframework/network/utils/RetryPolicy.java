/*
 * Base for retry policies: a function from an error stream to a signal stream, holding the
 * predicate that subclasses consult to decide whether an error may be retried.
 */
package com.meldelix.wfframework.network.utils;

import rx.Observable;
import rx.functions.Func1;

public abstract class RetryPolicy implements Func1<Observable<? extends Throwable>, Observable<?>> {
    protected Func1<Throwable, Boolean> retryPredicate;

    private static Boolean shouldRetry() {
        return true;
    }

    /**
     * Both constructors are package-private, so only classes in this package can extend it.
     */
    RetryPolicy() {
        // by default every error is retried
        retryPredicate = throwable -> shouldRetry();
    }

    RetryPolicy(Func1<Throwable, Boolean> retryPredicate) {
        this.retryPredicate = retryPredicate;
    }
}
