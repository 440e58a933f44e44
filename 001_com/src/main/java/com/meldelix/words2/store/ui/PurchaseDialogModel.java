/*
 * Model for the purchase dialog that only passes its presenter to the DialogMvpModel base.
 */
package com.meldelix.words2.store.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;

public class PurchaseDialogModel extends DialogMvpModel<PurchaseDialogPresenter, DialogMvpModel.DialogMvpData> {

    public PurchaseDialogModel(@NonNull PurchaseDialogPresenter presenter) {
        super(presenter);
    }
}
