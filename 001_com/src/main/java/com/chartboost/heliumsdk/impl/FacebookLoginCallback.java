/*
 * Reacts to a user request made from the auth fragment, always ending the fragment's loading state
 * first. On completion it asks the user center to log in with the current Facebook access token,
 * and the result goes to the fragment's connect callback. On error it either shows a connection
 * message, repeats that same login when the session is still valid, or logs the Facebook user out.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

/**
 * Handles the result of a user request; on success logs the Facebook user into the game.
 */
public class FacebookLoginCallback implements AppModelCallback<User> {

    public final Words2AuthFragment fragment;

    public FacebookLoginCallback(Words2AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String message) {
        Words2AuthFragment.endLoading(fragment);

        // error codes are matched by their ordinal
        switch(errorCode.ordinal()) {
            // Branches depend on the enum's declaration order, so reordering AppModelErrorCode
            // changes which case runs; ordinal 3 only shows the connection-check message and keeps
            // the session.
            case 3: {
                fragment.showErrorResource(R.string.error_message_internet_connection_check_message);
                break;
            }
            // With a valid session the login is retried just as on success; with an invalid
            // session the user is logged out instead.
            case 28: {
                if (!fragment.facebookManager.isSessionValid()) {
                    fragment.logoutFacebookUser2();
                } else if (fragment.beginLoading()) {
                    Words2Application.getInstance().getUserCenter().loginFacebookUser(fragment.facebookManager.getAccessToken(), fragment.facebookConnectCallback);
                }
                break;
            }
            default: {
                fragment.logoutFacebookUser2();
                break;
            }
        }
    }


    @Override
    public void onComplete(User user) {
        Words2AuthFragment.endLoading(fragment);

        // The loading state is ended and then begun again, so the login starts only if
        // beginLoading() accepts the new request.
        if (fragment.beginLoading()) {
            Words2Application app = Words2Application.getInstance();
            app.getUserCenter().loginFacebookUser(fragment.facebookManager.getAccessToken(), fragment.facebookConnectCallback);
        }
    }
}
