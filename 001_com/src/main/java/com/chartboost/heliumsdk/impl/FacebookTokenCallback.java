/*
 * Handles the result of looking up a user's cached Facebook access token on the auth screen. Both
 * outcomes first end the fragment's loading state. A non-empty token starts a login with the
 * user's Facebook id and that token, and the fragment's cached-token listener receives the result.
 * An empty token or an error instead records a failed auth flow and finishes login.
 */
package com.chartboost.heliumsdk.impl;

import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

public class FacebookTokenCallback implements AppModelCallback<String> {

    public final Words2AuthFragment fragment;

    public final User user;

    public FacebookTokenCallback(Words2AuthFragment words2AuthFragment, User user) {
        this.fragment = words2AuthFragment;
        this.user = user;
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public void onComplete(String token) {
        Words2AuthFragment.endLoading(this.fragment);
        // TextUtils.isEmpty treats null and "" alike, so a missing token takes the failure path.
        if (!TextUtils.isEmpty(token)) {
            this.fragment.facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), this.user.getFacebookId(), token, this.fragment.cachedTokenLoginListener);
        } else {
            Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, this.fragment.trackingState, "gwf_cached_fb_token_not_found", null);
            this.fragment.finishLogin();
        }
    }

    @Override // com.meldelix.words2.base.appmodel.AppModelCallback
    public void onError(AppModelErrorCode appModelErrorCode, String str) {
        Words2AuthFragment.endLoading(this.fragment);
        // An error is tracked with the same not-found reason as an empty token.
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, this.fragment.trackingState, "gwf_cached_fb_token_not_found", null);
        this.fragment.finishLogin();
    }
}
