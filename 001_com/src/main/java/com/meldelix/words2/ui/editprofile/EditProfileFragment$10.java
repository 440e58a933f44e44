/*
 * Handles editor actions, such as the keyboard's done or next key, for a fragment text field
 * without consuming them.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.KeyEvent;
import android.widget.TextView;

final class EditProfileFragment$10 implements TextView.OnEditorActionListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$10(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent) {
        // Returning false leaves the action to the system's default handling.
        return false;
    }
}
