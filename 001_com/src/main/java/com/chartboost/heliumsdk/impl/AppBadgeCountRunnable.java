package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNAppBridge;

/**
 * Stores the app icon badge count sent from JavaScript (a Double, truncated to an int).
 */
public final class AppBadgeCountRunnable implements Runnable {
    public final RNAppBridge bridge;
    public final Double badgeCount;

    public AppBadgeCountRunnable(RNAppBridge bridge, Double badgeCount) {
        this.bridge = bridge;
        this.badgeCount = badgeCount;
    }

    @Override
    public final void run() {
        // intValue truncates toward zero, so 3.9 gives a badge of 3; a null badgeCount throws
        // NullPointerException here.
        this.bridge.mApplication.getAppIconBadgeManager().setCurrentBadgeCount(this.badgeCount.intValue());
    }
}
