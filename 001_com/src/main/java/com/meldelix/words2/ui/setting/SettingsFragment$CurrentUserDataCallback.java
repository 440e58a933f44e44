package com.meldelix.words2.ui.setting;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.UserData;

final class SettingsFragment$CurrentUserDataCallback implements AppModelCallback<UserData> {
    final SettingsFragment fragment;


    SettingsFragment$CurrentUserDataCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On error the three toggles keep the values they were given from local state.
     */
    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {}

    /**
     * Once user data arrives, rereads the leaderboard, discover and contacts toggles, which depend
     * on it.
     */
    @Override
    public final void onComplete(UserData response) {
        this.fragment.updateLeaderboardToggle();
        this.fragment.updateDiscoverToggle();
        this.fragment.updateContactsToggle();
    }
}
