/*
 * Runs the college field's validation when that field loses focus, unless the fragment is being
 * removed, so validation is skipped while the screen is going away.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

final class EditProfileFragment$3 implements View.OnFocusChangeListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$3(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (!hasFocus && !this.fragment.isRemoving()) {
            this.fragment.collegeField.performValidation();
        }
    }
}
