/*
 * Runnable that first closes every active dialog through the shared DialogMvpManager, then hides
 * the activity's main container and finally its overlays.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;

public final class CloseDialogsRunnable implements Runnable {
  public final Words2UXActivity activity;

  public CloseDialogsRunnable(Words2UXActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
      Words2UXActivity activity = this.activity;
      String tag = Words2UXActivity.TAG;
      DialogMvpManager.getInstance().closeActiveDialogs();
      activity.hideMainContainer();
      activity.hideOverlays();
  }
}
