/*
 * Holds a bridge, key and value so that a setFromJS call on the bridge's observable manager can be
 * queued as a Runnable and run later.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;

public final class ObservableSetFromJsTask implements Runnable {
    public final RNObservableBridge bridge;
    public final String key;
    public final String value;

    @Override
    public final void run() {
        var bridge = this.bridge;
        var key = this.key;
        var value = this.value;
        // Uses the key and value fixed at construction, so later changes elsewhere cannot change
        // this call.
        bridge.mObservableManager.setFromJS(key, value);
    }

    public ObservableSetFromJsTask(RNObservableBridge bridge, String key, String value) {
        this.bridge = bridge;
        this.key = key;
        this.value = value;
    }
}
