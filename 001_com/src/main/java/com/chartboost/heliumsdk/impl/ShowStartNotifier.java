/*
 * Runnable that reports the start of an ad show for the captured placement id. The listener is
 * read from the show operation state when the task runs, not when it is built.
 */
package com.chartboost.heliumsdk.impl;

import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class ShowStartNotifier implements Runnable {
    public final ShowOperationState state;
    public final String placementId;

    public ShowStartNotifier(ShowOperationState state, String placementId) {
        this.state = state;
        this.placementId = placementId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.state.listener.onUnityAdsShowStart(this.placementId);
    }
}
