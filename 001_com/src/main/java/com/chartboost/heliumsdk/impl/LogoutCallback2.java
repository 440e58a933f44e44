/*
 * Completes logout on the given activity whether the user-center logout succeeds or fails. On
 * error, the message gets a fixed prefix and is wrapped in an IllegalStateException. That
 * exception goes to the application's exception reporting before performLogout runs, so a server
 * failure does not stop the local logout.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.common.Words2UXBaseActivity;

public class LogoutCallback2 implements AppModelCallback<Void> {
    public final Words2UXBaseActivity activity;

    public LogoutCallback2(Words2UXBaseActivity activity) {
        this.activity = activity;
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public void onError(AppModelErrorCode errorCode, String message) {
        Words2Application.getInstance().caughtException(new IllegalStateException(CommonUtils.concatPlain("LOGOUT_SEQUENCE_USER_CENTER_LOGOUT_ERROR: ", message)));
        Words2UXBaseActivity.performLogout(this.activity);
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public void onComplete(Void data) {
        Words2UXBaseActivity.performLogout(this.activity);
    }
}
