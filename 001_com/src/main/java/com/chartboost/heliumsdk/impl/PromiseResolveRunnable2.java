/*
 * Task that resolves a React Native promise with null, completing it without a value.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;

public final class PromiseResolveRunnable2 implements Runnable {
    public final Promise promise;

    public PromiseResolveRunnable2(Promise promise) {
        this.promise = promise;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.promise.resolve(null);
    }
}
