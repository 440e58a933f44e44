/*
 * When run, asks the watch-to-earn bridge's delegate to load an ad for the stored placement name,
 * passing along the React Native Promise the runnable was built with.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.reactnative.bridge.RNWatchToEarnBridge;

public final class WatchToEarnAdRequestRunnable implements Runnable {
    public final RNWatchToEarnBridge bridge;
    public final String placementName;
    public final Promise promise;

    public WatchToEarnAdRequestRunnable(RNWatchToEarnBridge bridge, String placementName, Promise promise) {
        this.bridge = bridge;
        this.placementName = placementName;
        this.promise = promise;
    }

    @Override
    public final void run() {
        // The delegate is looked up on the bridge each time the runnable runs, not captured when
        // it is built.
        this.bridge.mDelegate.requestLoadWatchToEarnAd(this.placementName, this.promise);
    }
}
