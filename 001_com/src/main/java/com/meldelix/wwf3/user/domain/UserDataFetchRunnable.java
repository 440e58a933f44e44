/*
 * Runs in the background and copies fetched user data into local storage through
 * UserCenter.updateUserData. After that it always dispatches USER_DATA_FETCH_COMPLETED and
 * completes appModelCallback with the data, even when storing failed because there was no current
 * user. In that case errorNoCurrentUser also posts an error to userCallback; UserCenter passes the
 * same object for both, so a caller can get both an error and a completion.
 */
package com.meldelix.wwf3.user.domain;

import android.util.Log;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.userdata.data.UserData;

public class UserDataFetchRunnable implements Runnable {
    public final UserDataFetchCallback fetchCallback;
    public final UserData userData;

    public UserDataFetchRunnable(UserDataFetchCallback pFetchCallback, UserData pUserData) {
        fetchCallback = pFetchCallback;
        userData = pUserData;
    }

    @Override
    public void run() {
        try {
            fetchCallback.userCenter.updateUserData(userData);
        } catch (UserNotFoundException e) {
            Log.e("UserCenter", "Error", e);
            fetchCallback.userCenter.errorNoCurrentUser(fetchCallback.userCallback);
        }
        // Dispatched after the storing step, so handlers read the stored values.
        fetchCallback.userCenter.eventBus.dispatchEvent(new Event(Event.Type.USER_DATA_FETCH_COMPLETED));

        AppModelCallback appModelCallback = fetchCallback.appModelCallback;
        if (appModelCallback != null) {
            appModelCallback.onComplete(userData);
        }
    }
}
