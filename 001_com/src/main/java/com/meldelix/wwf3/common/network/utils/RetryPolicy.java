/*
 * Base for retry policies used as RxJava retryWhen functions: each maps a stream of errors to a
 * stream of retry signals and carries a retryPredicate, which defaults to
 * ErrorToTrueFunction.INSTANCE.
 */
package com.meldelix.wwf3.common.network.utils;

import com.chartboost.heliumsdk.impl.ErrorToTrueFunction;

import rx.Observable;
import rx.functions.Func1;

public abstract class RetryPolicy implements Func1<Observable<? extends Throwable>, Observable<?>> {
    public Func1<Throwable, Boolean> retryPredicate;

    public RetryPolicy() {
        retryPredicate = ErrorToTrueFunction.INSTANCE;
    }

    public RetryPolicy(Func1<Throwable, Boolean> retryPredicate) {
        this.retryPredicate = retryPredicate;
    }
}
