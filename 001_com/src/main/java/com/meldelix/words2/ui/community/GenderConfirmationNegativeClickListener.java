/*
 * Handles the dialog's negative button by reporting NA and closing the dialog, the same answer the
 * back key gives.
 */
package com.meldelix.words2.ui.community;

import com.meldelix.wwf3.Words2Constants;
import android.view.View;

import com.meldelix.wfframework.appmodel.AppModelCallback;

/**
 * Negative button: it reports NA as a normal completion rather than an error.
 */
final class GenderConfirmationNegativeClickListener implements View.OnClickListener {
    final GenderConfirmationDialog dialog;
    final AppModelCallback callback;

    GenderConfirmationNegativeClickListener(GenderConfirmationDialog genderConfirmationDialog, AppModelCallback appModelCallback) {
        this.dialog = genderConfirmationDialog;
        this.callback = appModelCallback;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs before cancel, so the dialog is still showing while it executes.
        this.callback.onComplete(Words2Constants.CommunityGenderIdentity.NA);
        // This uses cancel, not dismiss, so any cancel listener on the dialog also runs, as it
        // does for the positive button.
        this.dialog.cancel();
    }
}
