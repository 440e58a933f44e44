/*
 * A Runnable that calls initMobileAdsIfNecessary on the watch-to-earn bridge's delegate and passes
 * the React Native promise along; the task itself never settles the promise.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;

public final class InitMobileAdsTask implements Runnable {
    public final RNWatchToEarnBridge bridge;
    public final Promise callback;

    public InitMobileAdsTask(RNWatchToEarnBridge bridge, Promise promise) {
        this.bridge = bridge;
        this.callback = promise;
    }

    @Override
    public final void run() {
        this.bridge.mDelegate.initMobileAdsIfNecessary(this.callback);
    }
}
