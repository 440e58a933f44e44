/*
 * On a continue tap, counts an auth and FTUE tracking event with the fragment's tracking state,
 * then starts a password login for the stored username if the fragment agrees to begin loading.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;

public class AuthContinueClickListener implements View.OnClickListener {
    public final Words2AuthFragment fragment;
    public final String username;

    public AuthContinueClickListener(Words2AuthFragment fragment, String username) {
        this.fragment = fragment;
        this.username = username;
    }

    @Override
    public void onClick(View v) {
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, this.fragment.trackingState, "clicked_continue", null);
        // When beginLoading returns false no login is started, though the tracking event above has
        // already been counted.
        if (this.fragment.beginLoading()) {
            Words2Application.getInstance().getUserCenter().loginUser(this.username, this.fragment.passwordLoginCallback, true);
        }
    }
}
