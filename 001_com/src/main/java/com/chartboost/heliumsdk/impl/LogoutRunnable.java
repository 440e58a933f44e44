/*
 * Runnable that, when run, tells the given bridge's React Native helper to finish logging out; it
 * holds no other state.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;

public final class LogoutRunnable implements Runnable {
    public final RNAppBridge bridge;

    public LogoutRunnable(final RNAppBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        final RNAppBridge bridge = this.bridge;
        bridge.mRNHelper.finishLogout();
    }
}
