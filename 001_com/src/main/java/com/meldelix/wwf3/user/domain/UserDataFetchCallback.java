/*
 * Receives the result of a user data fetch started by UserCenter.getCurrentUserData. onPostExecute
 * hands the data to a UserDataFetchRunnable on AsyncTask's default executor, which stores it and
 * then notifies the caller. onComplete does nothing, so the caller hears only from that runnable.
 */
package com.meldelix.wwf3.user.domain;

import android.content.Context;
import android.os.AsyncTask;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.userdata.data.UserData;

public class UserDataFetchCallback extends SimpleRemoteServiceCallback<UserData, UserData> {
    public final UserCenter userCenter;
    /**
     * Gets the no-current-user error from the runnable, while the base class's appModelCallback
     * gets the data.
     */
    public final AppModelCallback userCallback;
    public UserDataFetchCallback(UserCenter pUserCenter, Context pApplicationContext, AppModelCallback pAppModelCallback, AppModelCallback pUserCallback) {
        super(pApplicationContext, pAppModelCallback);
        userCenter = pUserCenter;
        userCallback = pUserCallback;
    }

    @Override
    public void onComplete(int requestId, UserData result) {
    }

    @Override
    public void onPostExecute(int requestId, final UserData userData) {
        AsyncTask.execute(new UserDataFetchRunnable(this, userData));
    }
}
