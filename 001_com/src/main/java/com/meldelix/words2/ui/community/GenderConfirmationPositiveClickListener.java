/*
 * Turns the spinner selection on the gender dialog into a CommunityGenderIdentity, reports it,
 * then closes the dialog.
 */
package com.meldelix.words2.ui.community;

import com.meldelix.wwf3.Words2Constants;
import android.view.View;

import com.meldelix.wfframework.appmodel.AppModelCallback;

/**
 * Positive button: it reports the identity at the selected spinner position.
 */
final class GenderConfirmationPositiveClickListener implements View.OnClickListener {
    final GenderConfirmationDialog dialog;
    final AppModelCallback callback;

    GenderConfirmationPositiveClickListener(GenderConfirmationDialog genderConfirmationDialog, AppModelCallback appModelCallback) {
        this.dialog = genderConfirmationDialog;
        this.callback = appModelCallback;
    }

    @Override
    public final void onClick(View v) {
        // The spinner entries must be in the same order as the enum constants, and
        // INVALID_POSITION (minus one, when nothing is selected) throws at the next line.
        int genderPosition = this.dialog.genderSpinner.getSelectedItemPosition();
        // This uses the ordinal mapping. Position 2 yields values()[2]. A position past the enum's
        // end throws ArrayIndexOutOfBoundsException.
        Words2Constants.CommunityGenderIdentity selectedIdentity = Words2Constants.CommunityGenderIdentity.values()[genderPosition];
        this.callback.onComplete(selectedIdentity);
        // Cancel rather than dismiss is used, so any cancel listener also fires.
        this.dialog.cancel();
    }
}
