/*
 * Logs an edited event labelled first for the edit profile screen each time the attached view
 * gains focus; losing focus does nothing and the view is never changed.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class EditProfileFragment$31 implements View.OnFocusChangeListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$31(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "edited", "first", null, null, null);
        }
    }
}
