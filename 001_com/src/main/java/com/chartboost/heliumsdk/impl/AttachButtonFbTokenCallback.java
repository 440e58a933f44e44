package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

/**
 * Receives the Facebook token that the server keeps for the user of the attach button: with one,
 * Facebook logs in with the stored id and that token through the button's login listener;
 * without one, or on error, the button falls back to the interactive Facebook login.
 */
public class AttachButtonFbTokenCallback implements AppModelCallback<String> {
    public final AuthWidgetFacebookAttachButton button;
    public final User user;

    public AttachButtonFbTokenCallback(AuthWidgetFacebookAttachButton button, User user) {
        this.button = button;
        this.user = user;
    }

    @Override
    public void onComplete(String token) {
        // An empty token is handled the same as a null one.
        if (token == null || token.length() == 0) {
            // The interactive login is the single fallback, reached from here and from onError.
            button.loginWithFacebook(false, false);
        } else {
            button.facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), user.getFacebookId(), token, button.loginListener);
        }
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String message) {
        // The error code and message are dropped; every failure leads to the interactive login.
        button.loginWithFacebook(false, false);
    }
}
