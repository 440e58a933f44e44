/*
 * Runnable that resolves the given promise with null when run, signalling completion with no
 * value.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;

public final class PromiseResolveRunnable implements Runnable {
    
    public final Promise promise;
    
    public PromiseResolveRunnable(Promise promise) {
        this.promise = promise;
    }

    @Override 
    public void run() {
        promise.resolve(null);
    }
}
