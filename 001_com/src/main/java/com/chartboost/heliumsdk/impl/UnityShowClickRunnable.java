/*
 * Runnable that forwards an ad click to the show operation's listener, passing the operation's
 * placement id.
 */
package com.chartboost.heliumsdk.impl;

import com.unity3d.services.ads.operation.show.ShowOperationState;

public final class UnityShowClickRunnable implements Runnable {
  public final ShowOperationState showState;

  @Override
  public final void run() {
    ShowOperationState showState = this.showState;
    showState.listener.onUnityAdsShowClick(showState.placementId);
  }

  public UnityShowClickRunnable(ShowOperationState showState) {
    this.showState = showState;
  }
}
