/*
 * Applies a gender picked from a dialog list: it clears isBusy and passes the ProfileGender whose
 * ordinal equals the clicked index to onGenderSelected.
 */
package com.meldelix.words2.ui.editprofile;

import android.content.DialogInterface;

import com.meldelix.sdk.zlmc.profiles.Profile.ProfileLocation.ProfileGender;

final class EditProfileFragment$24 implements DialogInterface.OnClickListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$24(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        this.fragment.isBusy = false;
        // The list must follow ProfileGender declaration order; an index outside values(), such as
        // a button constant, throws ArrayIndexOutOfBoundsException.
        this.fragment.onGenderSelected(Profile.ProfileLocation.ProfileGender.values()[which]);
    }
}
