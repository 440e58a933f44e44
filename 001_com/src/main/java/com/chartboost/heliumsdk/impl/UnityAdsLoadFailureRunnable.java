/*
 * Runnable that reports a failed ad load to the load operation's listener, passing the operation's
 * placement id together with the error and message it was given.
 */
package com.chartboost.heliumsdk.impl;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class UnityAdsLoadFailureRunnable implements Runnable {

  public final LoadOperationState operationState;
  public final UnityAds.UnityAdsLoadError error;
  public final String message;

  public UnityAdsLoadFailureRunnable(
      LoadOperationState operationState, UnityAds.UnityAdsLoadError error, String message) {
    this.operationState = operationState;
    this.error = error;
    this.message = message;
  }

  @Override
  public void run() {
    LoadOperationState operationState = this.operationState;
    // The placement id is read from the operation state when the runnable runs, not when it is
    // built.
    operationState.listener.onUnityAdsFailedToLoad(operationState.placementId, error, message);
  }

}
