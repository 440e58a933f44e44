/*
 * When the dialog this listens to is cancelled, sets the fragment's hasPendingChanges flag back to
 * false.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.DialogInterface;

final class EditProfileFragment$20 implements DialogInterface.OnCancelListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$20(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        this.fragment.hasPendingChanges = false;
    }
}
