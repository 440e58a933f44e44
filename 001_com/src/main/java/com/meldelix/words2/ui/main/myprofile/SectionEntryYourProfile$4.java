/*
 * Consumes the result of a profile fetch. It matches each returned profile to the captured user by
 * parsing the profile's zid as a number and comparing it with the user's account id. On a match it
 * attaches the profile and re-renders the section. When name population is enabled and this is the
 * signed-in user with a valid Facebook session, an empty first and last name are filled from the
 * Facebook user and written back through the profiles controller. A zid that is not a number, or a
 * missing signed-in user, is reported to the application and that profile is skipped.
 */
package com.meldelix.words2.ui.main.myprofile;

import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask;
import com.meldelix.sdk.zlmc.profiles.ProfilesController;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.config.domain.Words2Config;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

final class SectionEntryYourProfile$4 implements ProfileFetchAsyncTask.IProfileDataConsumer {
    final SectionEntryYourProfile outerProfile;
    final User user;

    SectionEntryYourProfile$4(SectionEntryYourProfile profile, User user) {
        super();
        this.outerProfile = profile;
        this.user = user;
    }

    @Override
    public final void onProfileUpdate(List<Profile> profiles) {
        Iterator<Profile> iterator = profiles.iterator();

        while(iterator.hasNext()) {
            Profile profile = iterator.next();

            try {
                // Every profile in the list is checked, so if several share the user's id, each is
                // applied in turn and the last one stays set.
                if(Long.parseLong(profile.getZid()) == this.user.getMeldelixAccountId()) {
                    this.user.setProfile(profile);
                    // Passing false matters: the user now has a profile, so initWithUser does not
                    // start another fetch, and the fetch loop ends here.
                    this.outerProfile.initWithUser(this.user, false);
                    if(Words2Config.isProfileNamePopulateEnabled()) {
                        try {
                            // This is an identity comparison, so only the exact User instance held
                            // by the user center qualifies, not an equal copy.
                            if(this.user == Words2Application.getInstance().getUserCenter().getUser() && this.outerProfile.facebookManager.isSessionValid()) {
                                Profile prof = this.user.getProfile();
                                // The write happens only when both names are empty. A profile with
                                // either name set is left as it is.
                                if(TextUtils.isEmpty(prof.getFirstName()) && TextUtils.isEmpty(prof.getLastName())) {
                                    ProfilesDefs.ProfileField[] fields = {ProfilesDefs.ProfileField.FirstName, ProfilesDefs.ProfileField.LastName};
                                    Object[] values = {this.outerProfile.facebookManager.getCurrentFacebookUser().getFirstName(), this.outerProfile.facebookManager.getCurrentFacebookUser().getLastName()};
                                    ProfilesController.getInstance().setProfileInfo(SocialUtil.SNID.GamesWithFriends, prof.getZid(), fields, values, false, null, ThreadMode.BackgroundThreadCallbackToUIThread);
                                }
                            }
                        } catch (UserNotFoundException e) {
                            Words2Application.getInstance().caughtException(e);
                        }
                    }
                }
            } catch (NumberFormatException e2) {
                Words2Application.getInstance().caughtException(e2);
            }
        }
    }
}
