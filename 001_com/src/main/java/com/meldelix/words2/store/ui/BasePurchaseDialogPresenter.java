/*
 * Abstract base for purchase dialog presenters. It fixes the view type to PurchaseDialogView and
 * the result type to PurchaseResult, and passes the result callback up to DialogMvpPresenter.
 * Subclasses supply what happens when the user confirms, through onUserConfirmation.
 */
package com.meldelix.words2.store.ui;
import com.meldelix.words2.store.purchasedialog.PurchaseDialogView;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public abstract class BasePurchaseDialogPresenter extends DialogMvpPresenter<DialogMvpModel, PurchaseDialogView, DialogMvpModel.DialogMvpData, PurchaseResult> {
  public BasePurchaseDialogPresenter(DialogResultCallback<PurchaseResult> callback) {
      super(callback);
  }

  public abstract void onUserConfirmation();
}
