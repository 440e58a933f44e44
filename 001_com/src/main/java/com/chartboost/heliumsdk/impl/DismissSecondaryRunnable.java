package com.chartboost.heliumsdk.impl;

import android.app.Activity;
import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;

/**
 * Closes the secondary screen by pressing back on the current activity, unless it is already finishing.
 */
public final class DismissSecondaryRunnable implements Runnable {
    public final RNAppBridge bridge;

    public DismissSecondaryRunnable(RNAppBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        Activity activity = this.bridge.mApplication.getCurrentActivity();
        // getCurrentActivity may return null, and a finishing activity gets no further back press.
        if (activity != null && !activity.isFinishing()) {
            // A back press lets the activity's own back handling decide what closes.
            activity.onBackPressed();
        }
    }
}
