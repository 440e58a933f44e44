package com.meldelix.words2.ui.setting;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;

/**
 * Result of the leaderboard user-info update. Both outcomes are ignored, so the toggle keeps the
 * value the user chose.
 */
final class SettingsFragment$UserInfoCallback implements AppModelCallback<User> {
    final SettingsFragment fragment;


    SettingsFragment$UserInfoCallback(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(User user) {}

    @Override
    public final void onError(AppModelErrorCode errorCode, String message) {}
}
