/*
 * Runnable that passes a key and a boxed Double value to the bridge's observable manager through
 * setFromJS when run; both are captured at construction.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;

public final class ObservableSetRunnable implements Runnable {
    public final RNObservableBridge bridge;
    public final String key;
    public final Double value;

    public ObservableSetRunnable(final RNObservableBridge bridge, final String key, final Double value) {
        this.bridge = bridge;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        final RNObservableBridge bridge = this.bridge;
        bridge.mObservableManager.setFromJS(this.key, this.value);
    }
}
