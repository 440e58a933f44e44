/*
 * Clears an error on the username field when that field is focused and in error. Unlike the scroll
 * handler, it leaves focus where it is.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

final class EditProfileFragment$30 implements View.OnClickListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$30(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        if (this.fragment.usernameField.isFocused() && this.fragment.usernameField.isInErrorState()) {
            this.fragment.usernameField.setErrorWithClear(null, null);
        }
    }
}
