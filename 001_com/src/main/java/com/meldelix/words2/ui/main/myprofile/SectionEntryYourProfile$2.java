/*
 * Handles taps on the avatar overlay of another user's profile by opening an AvatarDialog for the
 * section's current user.
 */
package com.meldelix.words2.ui.main.myprofile;

import android.view.View;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.ui.common.dialog.AvatarDialog;

final class SectionEntryYourProfile$2 implements View.OnClickListener {
    final SectionEntryYourProfile outerProfile;

    SectionEntryYourProfile$2(SectionEntryYourProfile profile) {
        super();
        this.outerProfile = profile;
    }

    @Override
    public final void onClick(View view) {
        User user;
        // Nothing happens before initWithUser has set a user. While the last dialog is still
        // showing, further taps are ignored instead of stacking dialogs, and a dismissed dialog is
        // replaced by a new one.
        if((user = this.outerProfile.user) != null && (this.outerProfile.avatarDialog == null || !this.outerProfile.avatarDialog.isShowing())) {
            this.outerProfile.avatarDialog = new AvatarDialog(this.outerProfile.getContext(), user);
            this.outerProfile.avatarDialog.show();
        }

    }
}
