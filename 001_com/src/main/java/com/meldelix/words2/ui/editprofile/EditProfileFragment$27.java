/*
 * Confirmation dialog button handler that only dismisses its dialog, with no other effect on the
 * fragment.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder.DialogClickListener;

final class EditProfileFragment$27 extends DialogClickListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$27(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        this.getDialog().dismiss();
    }
}
