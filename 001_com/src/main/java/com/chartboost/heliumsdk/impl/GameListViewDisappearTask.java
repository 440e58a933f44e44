package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;

/**
 * Tells the game list delegate that the list view went away.
 */
public final class GameListViewDisappearTask implements Runnable {
    public final RNGameListBridge bridge;

    public GameListViewDisappearTask(RNGameListBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        // mDelegate is read when the task runs, so the delegate current at that moment is told.
        this.bridge.mDelegate.onViewDisappear();
    }
}
