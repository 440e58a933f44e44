/*
 * Receives the server reply to a user data write from UserCenter.setUserData. onComplete passes
 * the returned data to the caller's callback, if there is one. onPostExecute starts a
 * UserDataSetRunnable on AsyncTask's default executor to copy the same data into local storage.
 * The two steps do not wait for each other, so the caller may be told before local storage is
 * updated.
 */
package com.meldelix.wwf3.user.domain;

import android.content.Context;
import android.os.AsyncTask;

import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.userdata.data.UserData;

public class UserDataSetCallback extends SimpleRemoteServiceCallback<UserData, UserData> {
    public final UserCenter userCenter;
    /**
     * Gets the no-current-user error if the local write in UserDataSetRunnable finds no user.
     */
    public final AppModelCallback userCallback;
    public UserDataSetCallback(UserCenter pUserCenter, Context pApplicationContext, AppModelCallback pAppModelCallback, AppModelCallback pUserCallback) {
        super(pApplicationContext, pAppModelCallback);
        userCenter = pUserCenter;
        userCallback = pUserCallback;
    }

    @Override
    public void onComplete(int requestId, final UserData userData) {
        AppModelCallback<UserData> callback = this.appModelCallback;
        if (callback != null) {
            callback.onComplete(userData);
        }
    }

    @Override
    public void onPostExecute(int requestId, final UserData userData) {
        AsyncTask.execute(new UserDataSetRunnable(this, userData));
    }
}
