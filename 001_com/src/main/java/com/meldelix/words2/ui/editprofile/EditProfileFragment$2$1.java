/*
 * Positive-button handler for the college-not-found dialog built in EditProfileFragment$2; it logs
 * an okay click for the edit profile screen and then dismisses the dialog.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class EditProfileFragment$2$1 extends DialogClickListener
{
    final EditProfileFragment$2 validator;
    
    EditProfileFragment$2$1(final EditProfileFragment$2 validator) {
        this.validator = validator;
    }
    
    @Override
    public final void onClick(final View view) {
        Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "clicked", "okay", null, null, null);
        this.getDialog().dismiss();
    }
}
