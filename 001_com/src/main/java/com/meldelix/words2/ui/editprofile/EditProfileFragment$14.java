/*
 * Settles pending profile edits once a request returns. It first hides progress, then adjusts
 * pendingValues and pendingField by outcome, and finally refreshes whether the save action is
 * enabled.
 */
package com.meldelix.words2.ui.editprofile;

import com.meldelix.wwf3.zlmc.domain.ProfilesDefs.ProfileField;

final class EditProfileFragment$14 implements Runnable
{
    final EditProfileFragment fragment;
    final String errorMessage;
    
    EditProfileFragment$14(final EditProfileFragment fragment, final String errorMessage) {
        this.fragment = fragment;
        this.errorMessage = errorMessage;
    }
    
    @Override
    public final void run() {
        this.fragment.dismissProgress();
        if (this.errorMessage != null) {
            // With an error and a single pending field, only that field's pending value is
            // removed; for the username, the check drawable is put back on the field first.
            if (this.fragment.pendingField != null) {
                if (this.fragment.pendingField == ProfilesDefs$ProfileField.UserName) {
                    this.fragment.usernameField.setCompoundDrawables(null, null, this.fragment.checkDrawable, null);
                }
                this.fragment.pendingValues.remove(this.fragment.pendingField);
                this.fragment.pendingField = null;
            }
            else {
                // With no single field pending, every pending value is dropped, and the message is
                // passed to access$5500 with false as its flag.
                if (this.fragment.pendingValues.containsKey(ProfilesDefs$ProfileField.UserName)) {
                    this.fragment.usernameField.setCompoundDrawables(null, null, this.fragment.checkDrawable, null);
                }
                this.fragment.pendingValues.clear();
                EditProfileFragment.access$5500(this.fragment, this.errorMessage, false);
            }
        }
        else {
            // A null message is the success case: all pending state is cleared.
            this.fragment.pendingValues.clear();
            this.fragment.pendingField = null;
        }
        this.fragment.enableOrDisableSaveAction();
    }
}
