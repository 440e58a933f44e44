/*
 * Supplies the profile header row with its user and sends the row's three taps to navigation. The
 * user is fetched lazily from the user center and kept in a field, so later binds reuse it. An
 * edit-profile tap is logged through the tracking helper and then opens the edit screen. Settings
 * and help taps go straight to their navigators, each executed with a null argument.
 */
package com.meldelix.words2.ui.main.myprofile.header;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.appmodel.Words2UserCenter;
import com.meldelix.words2.navigators.EditProfileNavigator;
import com.meldelix.wwf3.helpshift.ui.HelpNavigator;
import com.meldelix.words2.navigators.SettingsNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;

import javax.inject.Inject;

public class MyProfileHeaderPresenter extends RecyclerViewPresenter<Void> implements MyProfileHeaderViewHolder.Presenter {
    private Words2UserCenter userCenter;
    private SettingsNavigator settingsNavigator;
    private HelpNavigator helpNavigator;
    private EditProfileNavigator editProfileNavigator;
    private Words2ZTrackHelper trackHelper;

    /**
     * Stays null until a lookup succeeds and is never cleared, so once a user is fetched, that
     * same object is returned for this presenter's lifetime.
     */
    private User cachedUser;

    @Inject
    public MyProfileHeaderPresenter(Words2UserCenter userCenter, SettingsNavigator settingsNavigator, HelpNavigator helpNavigator,
                                    EditProfileNavigator editProfileNavigator, Words2ZTrackHelper trackHelper) {
        super(MyProfileHeaderViewHolder.class);
        this.userCenter = userCenter;
        this.settingsNavigator = settingsNavigator;
        this.helpNavigator = helpNavigator;
        this.editProfileNavigator = editProfileNavigator;
        this.trackHelper = trackHelper;
    }

    @Override
    public User getUser() {
        // If the lookup throws, the exception is reported to the application and null is returned.
        // Because the field is still null, the next call tries the lookup again.
        if (cachedUser == null) {
            try {
                cachedUser = userCenter.getUser();
            } catch (UserNotFoundException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }
        return cachedUser;
    }

    @Override
    public void onEditProfileClicked() {
        // Logs the tap with fixed profile-screen values, passing the last two arguments as null,
        // before the edit navigator runs.
        trackHelper.countFlowsProfile("profile_screen", "clicked", "edit_entry", null, null);
        this.editProfileNavigator.execute(null);
    }

    @Override
    public void onSettingsClicked() {
        this.settingsNavigator.execute(null);
    }

    @Override
    public void onHelpClicked() {
        this.helpNavigator.execute(null);
    }

}
