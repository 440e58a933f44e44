/*
 * Update listener registered under one account id. When the user is reported updated, it
 * re-fetches the profile for the User it captured, passing false for the device-contacts
 * preference.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.words2.zlmc.Words2ZLMCManager;

final class SectionEntryYourProfile$3 implements Words2ZLMCManager.UserUpdateListener {
    final SectionEntryYourProfile outerProfile;
    final User user;

    SectionEntryYourProfile$3(SectionEntryYourProfile profile, User user) {
        super();
        this.outerProfile = profile;
        this.user = user;
    }

    @Override
    public final void onUserUpdated() {
        this.outerProfile.fetchProfile(this.user, false);
    }
}
