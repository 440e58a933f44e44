/*
 * Model for the purchase dialog, bound to a PurchaseDialogPresenter and holding only generic
 * dialog data; it adds nothing to its base.
 */
package com.meldelix.words2.store.purchasedialog;

import android.support.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;

public class PurchaseDialogModel extends DialogMvpModel<PurchaseDialogPresenter, DialogMvpModel.DialogMvpData> {

    public PurchaseDialogModel(@NonNull PurchaseDialogPresenter presenter) {
        super(presenter);
    }
}
