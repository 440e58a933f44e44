/*
 * Runnable that, when run, passes the stored promise to the bridge's
 * mDeepLinkManager.dismissGameBoard. The call therefore happens on whichever thread or executor
 * runs this object.
 */
package com.chartboost.heliumsdk.impl;

import com.facebook.react.bridge.Promise;
import com.meldelix.wwf3.reactnative.bridge.RNDeepLinkBridge;

public final class DismissGameBoardRunnable implements Runnable {
    public final RNDeepLinkBridge bridge;
    public final Promise promise;

    public DismissGameBoardRunnable(RNDeepLinkBridge bridge, Promise promise) {
        this.bridge = bridge;
        this.promise = promise;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RNDeepLinkBridge bridge = this.bridge;
        Promise promise = this.promise;
        bridge.mDeepLinkManager.dismissGameBoard(promise);
    }
}
