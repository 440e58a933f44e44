/*
 * Both handlers of this AppModelCallback for a list of users have empty bodies, so a delivered
 * list, or an error code and message, is discarded without any effect.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2UXActivity;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

import java.util.List;

public class UserListCallback implements AppModelCallback<List<User>> {
    @Override
    public void onComplete(List<User> list) {
    }

    @Override
    public void onError(AppModelErrorCode appModelErrorCode, String errorMessage) {
    }

    public UserListCallback(Words2UXActivity words2UXActivity) {
    }
}
