/*
 * Handles the auth screen's next button: records the click, checks the typed email, and either
 * shows an invalid-email error or starts an email login through the user center.
 */
package com.chartboost.heliumsdk.impl;

import android.view.View;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.auth.ui.Words2AuthFragment;

public final class AuthNextClickListener implements View.OnClickListener {
    public final Words2AuthFragment fragment;

    public AuthNextClickListener(Words2AuthFragment words2AuthFragment) {
        this.fragment = words2AuthFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Words2AuthFragment words2AuthFragment = this.fragment;
        // The click is tracked before validation, so invalid attempts are counted too.
        Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, words2AuthFragment.trackingState, "clicked_next", null);
        String enteredEmail = words2AuthFragment.getEnteredEmail();
        if (!words2AuthFragment.validateEmail(enteredEmail)) {
            words2AuthFragment.showFieldError(R.string.auth_error_invalid_email, 1);
        } else if (words2AuthFragment.beginLoading()) {
            Words2Application.getInstance().getUserCenter().loginUser(enteredEmail, words2AuthFragment.emailLoginCallback, true);
        }
    }
}
