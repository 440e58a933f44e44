/*
 * RxJava retry step for RetryWithDelay: each error raises the shared attempt count and returns
 * either a delay timer, meaning retry, or the error, meaning stop.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.common.network.utils.RetryPolicy;
import com.meldelix.wwf3.common.network.utils.RetryWithDelay;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public final class RetryDelayFunction implements Func1 {
    public final RetryWithDelay retryWithDelay;

    public RetryDelayFunction(RetryWithDelay retryWithDelay) {
        this.retryWithDelay = retryWithDelay;
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        RetryWithDelay retryWithDelay = this.retryWithDelay;
        Throwable th = (Throwable) obj;
        int i = retryWithDelay.attemptCount + 1;
        retryWithDelay.attemptCount = i;
        // With maxAttempts 3, errors one to three each get a delayMillis timer if the predicate
        // accepts them; the fourth is returned as an error without consulting the predicate.
        return (i <= retryWithDelay.maxAttempts && ((RetryPolicy) retryWithDelay).predicate.call(th).booleanValue()) ? Observable.timer(retryWithDelay.delayMillis, TimeUnit.MILLISECONDS) : Observable.error(th);
    }
}
