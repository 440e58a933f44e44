/*
 * Click listener that forwards any click, whichever view it comes from, to the dialog view's
 * negative-button handler.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.words2.ui.dialog.newmvp.BaseDialogView;

/**
 * Calls {@link BaseDialogView#onNegativeButtonPressed()}.
 */
public final class NegativeButtonClickListener implements View.OnClickListener {
    public final BaseDialogView dialogView;

    public NegativeButtonClickListener(final BaseDialogView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    public final void onClick(final View view) {
        this.dialogView.onNegativeButtonPressed();
    }
}
