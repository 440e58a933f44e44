package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.reactnative.bridge.RNGameboardBridge;

/**
 * Asks the bridge's lifecycle listener for the single UX activity when run. If none is available,
 * the call does nothing.
 */
public final class DisableRNTouchesRunnable implements Runnable {
    public final RNGameboardBridge bridge;

    public DisableRNTouchesRunnable(final RNGameboardBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void run() {
        final Words2UXActivity mActivity = this.bridge.mActivityLifecycleListener.getSingleUXActivity();
        if (mActivity != null) {
            mActivity.disableRNTouches();
        }
    }
}
