/*
 * Callback for a user request made for the auth fragment. Both outcomes first end the fragment's
 * loading state. An error then shows the login prompt with true. Success instead chains a server
 * token request, whose FacebookTokenCallback gets both the fragment and the user just returned.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

public class FbLoginCallback implements AppModelCallback<User> {
    public final Words2AuthFragment fragment;

    public FbLoginCallback(Words2AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public void onError(AppModelErrorCode errorCode, String message) {
        Words2AuthFragment.endLoading(this.fragment);
        this.fragment.showLoginZPIDFB(true);
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public void onComplete(User data) {
        Words2AuthFragment.endLoading(this.fragment);
        // On success a token fetch is chained, and the user is passed along to FacebookTokenCallback.
        Words2Application.getInstance().getUserCenter().getFBTokenFromServer(new FacebookTokenCallback(this.fragment, data));
    }
}
