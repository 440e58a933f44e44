package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;

/**
 * Runs the game list delegate's pre-pull-to-refresh step.
 */
public final class PrePullToRefreshTask implements Runnable {
    public final RNGameListBridge bridge;

    public PrePullToRefreshTask(RNGameListBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        // The delegate is read at run time, so whichever delegate the bridge holds then is called.
        this.bridge.mDelegate.prePullToRefresh();
    }
}
