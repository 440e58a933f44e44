/*
 * Handles the end of a profile save. It hides progress and tells listener2 the exit request is
 * cancelled. When there is an error message, it either attaches the message to a field or reports
 * it as a general message, and logs it for analytics. It then refreshes the save action and clears
 * the saving flag. A pending field decides which field receives the error; without one, the
 * message is matched against known duplicate-value strings. A null message skips straight to the
 * last two steps.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

final class EditProfileFragment$15 implements Runnable
{
    final EditProfileFragment fragment;
    final String errorMessage;
    
    EditProfileFragment$15(final EditProfileFragment fragment, final String errorMessage) {
        this.fragment = fragment;
        this.errorMessage = errorMessage;
    }
    
    @Override
    public final void run() {
        this.fragment.dismissProgress();
        this.fragment.listener2.onRequestExitCancel();
        // isError stays true unless the message is recognised as a duplicate username, email or
        // phone; in that case the field already shows a localised error, and false is passed on.
        boolean isError = true;
        if (this.errorMessage != null) {
            if (this.fragment.pendingField != null) {
                if (this.fragment.pendingField == ProfilesDefs$ProfileField.UserName) {
                    Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "error", "username", this.errorMessage, null);
                    EditProfileFragment.access$5300(this.fragment, this.fragment.usernameField, this.errorMessage);
                }
                else if (this.fragment.pendingField == ProfilesDefs$ProfileField.Email) {
                    Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "error", "email", this.errorMessage, null);
                    EditProfileFragment.access$5300(this.fragment, this.fragment.emailField, this.errorMessage);
                }
                else if (this.fragment.pendingField == ProfilesDefs$ProfileField.Phone) {
                    EditProfileFragment.access$5300(this.fragment, this.fragment.phoneField, this.errorMessage);
                }
                else {
                    Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "error", "save", this.errorMessage, null);
                }
                // Cleared after handling, so a later error without a pending field takes the
                // string-matching branch below.
                this.fragment.pendingField = null;
            }
            else {
                // The comparison is exact against localized resource text, so the server message
                // must equal zn_profile_username_exists in the current locale for the username
                // branch to run.
                if (this.errorMessage.equals(this.fragment.getString(R.string.zn_profile_username_exists))) {
                    EditProfileFragment.access$5300(this.fragment, this.fragment.usernameField, this.fragment.getString(R.string.profile_edit_error_username));
                    isError = false;
                }
                else if (this.errorMessage.equals(this.fragment.getString(R.string.zn_profile_email_exists))) {
                    EditProfileFragment.access$5300(this.fragment, this.fragment.emailField, this.fragment.getString(R.string.profile_edit_error_email));
                    isError = false;
                }
                else if (this.errorMessage.equals(this.fragment.getString(R.string.zn_profile_phone_number_exists))) {
                    EditProfileFragment.access$5300(this.fragment, this.fragment.phoneField, this.fragment.getString(R.string.profile_edit_error_phone));
                    isError = false;
                }
                EditProfileFragment.access$5500(this.fragment, this.errorMessage, isError);
                Words2ZTrackHelper.getInstance().countFlowsProfile("edit_profile_screen", "error", "save", this.errorMessage, null);
            }
        }
        this.fragment.enableOrDisableSaveAction();
        // saving is reset only after the save action's state has been refreshed.
        this.fragment.saving = false;
    }
}
