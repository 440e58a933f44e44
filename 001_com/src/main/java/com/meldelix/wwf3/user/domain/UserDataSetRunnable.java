/*
 * Copies the XP, level, coins, extended data and recent opponents from a finished user data write
 * into local storage, on a background thread. If there is no current user, the error is logged and
 * reported to the set callback's userCallback through errorNoCurrentUser. Unlike the fetch path,
 * no event is dispatched.
 */
package com.meldelix.wwf3.user.domain;

import android.util.Log;

import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.userdata.data.UserData;

public class UserDataSetRunnable implements Runnable {
    public final UserDataSetCallback setCallback;
    public final UserData userData;

    public UserDataSetRunnable(UserDataSetCallback pSetCallback, UserData pUserData) {
        setCallback = pSetCallback;
        userData = pUserData;
    }

    @Override
    public void run() {
        try {
            setCallback.userCenter.localStorage.updateCurrentUserData(userData.totalXP(), userData.level(), userData.coins(), userData.extendedData(), userData.recentOpponents());
        } catch (UserNotFoundException e) {
            Log.e("UserCenter", "Error", e);
            setCallback.userCenter.errorNoCurrentUser(setCallback.userCallback);
        }
    }
}
