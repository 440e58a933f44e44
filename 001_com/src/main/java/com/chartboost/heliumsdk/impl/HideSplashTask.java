/*
 * A Runnable that asks the bridge's activity lifecycle listener for the single UX activity and
 * hides that activity's splash screen, doing nothing when no activity is returned.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;

public final class HideSplashTask implements Runnable {
    public final RNAppBridge bridge;

    public HideSplashTask(RNAppBridge rNAppBridge) {
        this.bridge = rNAppBridge;
    }

    @Override
    public final void run() {
        Words2UXActivity singleUXActivity = this.bridge.mActivityLifecycleListener.getSingleUXActivity();
        // When null comes back, the task ends without effect.
        if (singleUXActivity != null) {
            singleUXActivity.hideSplash();
        }
    }
}
