package com.meldelix.words2.ui.setting;

import android.view.View;

import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class SettingsFragment$StoreErrorDismissListener extends ConfirmationDialogBuilder$DialogClickListener {
    final SettingsFragment fragment;


    SettingsFragment$StoreErrorDismissListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Clearing the flag lets a later store failure show the dialog again.
     */
    @Override
    public final void onClick(View view) {
        this.getDialog().dismiss();
        this.fragment.storeFailureDialogShown = false;
    }
}
