/*
 * Callable that runs the wrapped Runnable and then returns Observable.just(true). If the runnable
 * throws, no Observable is returned and the exception propagates to whoever called call().
 */
package com.chartboost.heliumsdk.impl;

import android.os.Handler;

import com.meldelix.words2.common.utils.UIUtils;

import java.util.concurrent.Callable;

import rx.Observable;

public final class RunnableToObservableCallable implements Callable {
    public final Runnable runnable;

    @Override
    public final Object call() {
        // The runnable runs on the calling thread.
        this.runnable.run();
        return Observable.just(Boolean.valueOf(true));
    }

    public RunnableToObservableCallable(Runnable runnable) {
        this.runnable = runnable;
    }
}
