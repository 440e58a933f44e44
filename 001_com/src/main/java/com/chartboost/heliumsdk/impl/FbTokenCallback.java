package com.chartboost.heliumsdk.impl;

import android.text.TextUtils;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.user.data.User;

/**
 * Receives the Facebook token that the server keeps for a user who logged in by ZPID: with one,
 * Facebook logs in with the cached token; without one (or on error), login finishes without it.
 */
public class FbTokenCallback implements AppModelCallback<String> {
    public final Words2AuthFragment fragment;
    public final User user;

    public FbTokenCallback(Words2AuthFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void onComplete(String token) {
        if (!TextUtils.isEmpty(token)) {
            fragment.facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), user.getFacebookId(), token, fragment.cachedTokenLoginListener);
        } else {
            finishWithoutToken();
        }
    }

    @Override
    public void onError(AppModelErrorCode errorCode, String message) {
        finishWithoutToken();
    }

    private void finishWithoutToken() {
        Words2ZTrackHelper.getInstance().countFlowsAuthCompletion(false, fragment.trackingState, "gwf_cached_fb_token_not_found", null);
        fragment.finishLogin();
    }
}
