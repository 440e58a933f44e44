package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;

/**
 * Lets events go to JavaScript, sends the queued ones, then resolves the promise.
 */
public final class ListenersRegisteredRunnable implements Runnable {
    public final RNAppBridge bridge;
    public final Promise promise;

    public ListenersRegisteredRunnable(RNAppBridge bridge, Promise promise) {
        this.bridge = bridge;
        this.promise = promise;
    }

    @Override
    public final void run() {
        // Sending is enabled before the queue is flushed; swapping these two lines would flush
        // while sending is still off.
        this.bridge.mRNHelper.setCanSendEvents(true);
        this.bridge.mRNHelper.clearEventQueue();
        // The promise resolves only after the queued events have been handled.
        this.promise.resolve(true);
    }
}
