/*
 * Watches focus on the username field. Gaining focus logs an edited-username analytics event.
 * Losing focus runs two checks on the field through access$5700 and access$7100, and if either
 * returns true, reports a required-field error.
 */
package com.meldelix.words2.ui.editprofile;

import android.view.View;

import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

final class EditProfileFragment$23 implements View.OnFocusChangeListener
{
    final EditProfileFragment fragment;
    
    EditProfileFragment$23(final EditProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "edited", "username", null, null, null);
        }
        else {
            if (EditProfileFragment.access$5700(this.fragment, this.fragment.usernameField) || EditProfileFragment.access$7100(this.fragment, this.fragment.usernameField)) {
                // pendingField is UserName only while onSaveError runs and is null again
                // afterwards, so onSaveError can see which field the message belongs to.
                this.fragment.pendingField = ProfilesDefs$ProfileField.UserName;
                this.fragment.onSaveError(this.fragment.getString(R.string.profile_edit_required_field));
                this.fragment.pendingField = null;
            }
        }
    }
}
