package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.reactnative.bridge.RNPGLBridge;

/**
 * Resolves the JavaScript promise of RNPGLBridge.getOptimization with the personal challenge's
 * optimization values.
 */
public class PglOptimizationRunnable implements Runnable {
    public final RNPGLBridge bridge;
    public final Promise promise;

    public PglOptimizationRunnable(RNPGLBridge bridge, Promise promise) {
        this.bridge = bridge;
        this.promise = promise;
    }

    @Override
    public void run() {
        // Reads the config's optimizations when this runs, not when it is built. The promise is
        // never rejected here.
        promise.resolve(bridge.mPersonalChallengeEOSConfig.optimizations());
    }
}
