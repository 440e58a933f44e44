/*
 * Abstract base for purchase dialog presenters. It binds the dialog MVP presenter to
 * PurchaseDialogView and a PurchaseResult callback, and makes each subclass handle the user's
 * confirmation.
 */
package com.meldelix.words2.store.purchasedialog;

import com.meldelix.words2.store.PurchaseResult;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public abstract class BasePurchaseDialogPresenter extends DialogMvpPresenter<DialogMvpModel, PurchaseDialogView, DialogMvpModel.DialogMvpData, PurchaseResult> {
    public BasePurchaseDialogPresenter(DialogMvpPresenter.DialogResultCallback<PurchaseResult> dialogResultCallback) {
        super(dialogResultCallback);
    }

    public abstract void onUserConfirmation();
}
