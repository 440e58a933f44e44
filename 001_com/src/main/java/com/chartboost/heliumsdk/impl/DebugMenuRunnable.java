/*
 * Shows the debug menu on the single UX activity found through the bridge's lifecycle listener,
 * and does nothing when no such activity exists; the lookup happens when run executes, not at
 * construction.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;

public final class DebugMenuRunnable implements Runnable {
    public final RNAppBridge appBridge;

    public DebugMenuRunnable(RNAppBridge rNAppBridge) {
        this.appBridge = rNAppBridge;
    }

    @Override
    public final void run() {
        Words2UXActivity singleUXActivity = this.appBridge.mActivityLifecycleListener.getSingleUXActivity();
        if (singleUXActivity != null) {
            singleUXActivity.showDebugMenu();
        }
    }
}
