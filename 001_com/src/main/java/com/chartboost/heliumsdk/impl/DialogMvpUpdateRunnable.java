/*
 * Runnable that holds one DialogMvpData snapshot and hands it to a DialogMvpView by calling
 * update. This lets the view update be queued and then run later on whichever thread executes it.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.base.olddialogmvp.DialogMvpView;
import com.meldelix.wwf3.common.utils.DLog;

public final class DialogMvpUpdateRunnable implements Runnable {
   public final DialogMvpView view;
   public final DialogMvpModel.DialogMvpData data;

   @Override
   public final void run() {
      DialogMvpView view = this.view;
      DialogMvpModel.DialogMvpData data = this.data;
      DLog.DLogCategory logCategory = DialogMvpPresenter.DLOG_CATEGORY;
      view.update(data);
   }

   /**
    * Both references are stored as given, so the view receives this exact data object when run
    * executes.
    */
   public DialogMvpUpdateRunnable(DialogMvpView view, DialogMvpModel.DialogMvpData data) {
      this.view = view;
      this.data = data;
   }
}
