/*
 * An Rx callback that ignores the emitted value and, on every emission, asks the data-sync helper
 * to send its pre-auth experiment event.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;

import rx.functions.Action1;

public final class PreAuthExperimentAction implements Action1 {
    public final RNDataSyncHelper helper;

    @Override
    public final void call(final Object optimization) {
        this.helper.sendEventZisPreAuthExperiment();
    }

    public PreAuthExperimentAction(RNDataSyncHelper rnDataSyncHelper) {
        this.helper = rnDataSyncHelper;
    }
}
