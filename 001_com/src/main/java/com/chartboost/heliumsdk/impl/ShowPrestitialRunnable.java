/*
 * When run, shows a prestitial through the bridge's prestitial manager and passes along the React
 * Native promise it was created with; the manager field is read at run time.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.reactnative.bridge.RNAdsBridge;

public final class ShowPrestitialRunnable implements Runnable {
    public final Promise promise;
    public final RNAdsBridge bridge;

    public ShowPrestitialRunnable(RNAdsBridge bridge, Promise promise) {
        this.bridge = bridge;
        this.promise = promise;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.bridge.mAdsPrestitialManager.showPrestitial(this.promise);
    }
}
