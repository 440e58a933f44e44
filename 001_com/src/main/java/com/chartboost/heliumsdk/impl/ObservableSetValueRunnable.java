package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNObservableBridge;

/**
 * Sends a Boolean or Integer value from JavaScript into the observable manager under the given key
 * when run.
 */
public final class ObservableSetValueRunnable implements Runnable {
    public final RNObservableBridge bridge;
    public final String key;
    public final Object value;

    public ObservableSetValueRunnable(RNObservableBridge bridge, String key, Object value) {
        this.bridge = bridge;
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        // The manager is read from the bridge when this runs; the key and value pass through
        // unchanged, with no type check.
        this.bridge.mObservableManager.setFromJS(this.key, this.value);
    }
}
