/*
 * Clears the fragment's isBusy flag when the dialog this listens to is cancelled, so backing out
 * does not leave it set.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.DialogInterface;

final class EditProfileFragment$22 implements DialogInterface.OnCancelListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$22(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCancel(final DialogInterface dialogInterface) {
        this.fragment.isBusy = false;
    }
}
