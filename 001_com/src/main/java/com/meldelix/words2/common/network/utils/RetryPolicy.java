/*
 * Base for RxJava retryWhen handlers; subclasses call predicate to decide whether an error may be
 * retried, and by default every error may be.
 */
package com.meldelix.words2.common.network.utils;

import rx.Observable;
import rx.functions.Func1;

public abstract class RetryPolicy implements Func1<Observable<? extends Throwable>, Observable<?>> {
    public Func1<Throwable, Boolean> predicate = (e) -> alwaysRetry(e);

    protected RetryPolicy() {
    }

    private static Boolean alwaysRetry(Throwable e) {
        return true;
    }

    protected RetryPolicy(Func1<Throwable, Boolean> predicate) {
        this.predicate = predicate;
    }
}
