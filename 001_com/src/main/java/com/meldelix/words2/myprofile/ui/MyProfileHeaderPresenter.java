package com.meldelix.words2.myprofile.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.editprofile.ui.EditProfileNavigator;
import com.meldelix.wwf3.helpshift.ui.HelpNavigator;
import com.meldelix.words2.settings.ui.SettingsNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

/**
 * Header row presenter; it reads the user lazily and routes header clicks to navigators.
 */
public class MyProfileHeaderPresenter extends RecyclerViewPresenter<Void> implements MyProfileHeaderViewHolder.Presenter {
    private User cachedUser;
    private Words2UserCenter userCenter;
    private SettingsNavigator settingsNavigator;
    private HelpNavigator helpNavigator;
    private EditProfileNavigator editProfileNavigator;
    private Words2ZTrackHelper trackHelper;

    @Inject
    public MyProfileHeaderPresenter(Words2UserCenter userCenter, SettingsNavigator settingsNavigator, HelpNavigator helpNavigator, EditProfileNavigator editProfileNavigator, Words2ZTrackHelper trackHelper) {
        super(MyProfileHeaderViewHolder.class);
        this.userCenter = userCenter;
        this.settingsNavigator = settingsNavigator;
        this.helpNavigator = helpNavigator;
        this.editProfileNavigator = editProfileNavigator;
        this.trackHelper = trackHelper;
    }

    @Override
    public User getUser() {
        // A missing user is reported and null is returned, and the lookup is retried on the next
        // call.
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
        // The edit-profile click is logged before navigating.
        trackHelper.countFlowsProfile("profile_screen",
                "clicked",
                "edit_entry",
                null,
                null);
        this.editProfileNavigator.execute(null);
    }

    @Override
    public void onSettingsClicked() {
        this.settingsNavigator.execute(null);
    }

    @Override
    public void onHelpClicked() {
        helpNavigator.execute(null);
    }
}
