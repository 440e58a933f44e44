/*
 * Receives the result of a user lookup for an attach button and shows the button's mismatch dialog
 * in both outcomes, with the user's display name on success and an empty name on failure.
 */
package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.wwf3.facebook.domain.FacebookUserListener;

public class FacebookAttachListener implements FacebookUserListener {

    public final AuthWidgetFacebookAttachButton button;

    public FacebookAttachListener(AuthWidgetFacebookAttachButton button) {
        this.button = button;
    }

    @Override
    public void onFailure(long facebookUserId) {
        // The activity check guards both callbacks, so no dialog appears once the button reports
        // its activity as invalid.
        if (!button.isActivityValid()) {
            return;
        }

        // The failing user id is not shown, and the dialog gets an empty string instead.
        button.showMismatchDialog("");
    }

    @Override
    public void onSuccess(FacebookUser facebookUser) {
        if (!button.isActivityValid()) {
            return;
        }

        button.showMismatchDialog(facebookUser.getDisplayName());
    }
}
