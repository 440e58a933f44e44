package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNGameListBridge;

/**
 * Hands a press on a communication channel cell to the game list delegate.
 */
public final class CommChannelCellPressRunnable implements Runnable {
    public final RNGameListBridge bridge;
    public final String jsonString;
    public final String layoutId;
    public final String cellId;

    public CommChannelCellPressRunnable(RNGameListBridge bridge, String jsonString, String layoutId, String cellId) {
        this.bridge = bridge;
        this.jsonString = jsonString;
        this.layoutId = layoutId;
        this.cellId = cellId;
    }

    @Override
    public final void run() {
        // mDelegate is read when the runnable runs, not when it is built; the three strings reach
        // it unchanged.
        this.bridge.mDelegate.commChannelCellPress(this.jsonString, this.layoutId, this.cellId);
    }
}
