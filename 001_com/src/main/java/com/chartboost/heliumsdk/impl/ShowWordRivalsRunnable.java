/*
 * Deferred task that asks the bridge's delegate to show word rivals for a stored id.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;

public final class ShowWordRivalsRunnable implements Runnable {

    public final RNGameListBridge bridge;
    public final Double wordRivalId;

    public ShowWordRivalsRunnable(RNGameListBridge bridge, Double wordRivalId) {
        this.bridge = bridge;
        this.wordRivalId = wordRivalId;
    }

    @Override
    public final void run() {
        // The Double id is truncated to a long, e.g. 12.9 becomes 12, and a null id throws
        // NullPointerException.
        bridge.mDelegate.showWordRivals(wordRivalId.longValue());
    }
}
