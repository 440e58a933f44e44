/*
 * Reports a finished Unity Ads show to the operation's listener. It passes the operation's
 * placement id and the completion state captured at construction, so the callback can be posted to
 * run later.
 */
package com.chartboost.heliumsdk.impl;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class UnityAdsShowCompleteRunnable implements Runnable {
    public final ShowOperationState showOperationState;
    public final UnityAds.UnityAdsShowCompletionState completionState;

    public UnityAdsShowCompleteRunnable(ShowOperationState showOperationState, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        this.showOperationState = showOperationState;
        this.completionState = unityAdsShowCompletionState;
    }

    @Override
    public final void run() {
        this.showOperationState.listener.onUnityAdsShowComplete(this.showOperationState.placementId, this.completionState);
    }
}
