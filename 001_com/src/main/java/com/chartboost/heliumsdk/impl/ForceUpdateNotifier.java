/*
 * Runnable that passes a captured force-update blocked flag to the popup bridge's delegate when
 * run; the flag is a boxed Boolean, so null is forwarded unchanged.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNHybridPopupBridge;

public final class ForceUpdateNotifier implements Runnable {
    public final RNHybridPopupBridge popupBridge;
    public final Boolean blockedByForceUpdate;

    public ForceUpdateNotifier(RNHybridPopupBridge rNHybridPopupBridge, Boolean bool) {
        this.popupBridge = rNHybridPopupBridge;
        this.blockedByForceUpdate = bool;
    }

    @Override
    public final void run() {
        RNHybridPopupBridge rNHybridPopupBridge = this.popupBridge;
        rNHybridPopupBridge.mDelegate.notifyBlockByForceUpdateChange(this.blockedByForceUpdate);
    }
}
