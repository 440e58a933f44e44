/*
 * A Runnable that forwards a view-appear notice to the delegate of the given game list bridge, on
 * whatever thread runs it.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;

public final class GameListViewAppearTask implements Runnable {
    public final RNGameListBridge bridge;

    public GameListViewAppearTask(RNGameListBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public final void run() {
        this.bridge.mDelegate.onViewAppear();
    }
}
