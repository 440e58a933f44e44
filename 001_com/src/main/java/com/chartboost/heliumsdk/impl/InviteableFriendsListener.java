package com.chartboost.heliumsdk.impl;

import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;
import com.meldelix.wwf3.facebook.domain.FacebookListener;

/**
 * Once the inviteable friends are loaded, refreshes the attach button and tells its listener
 * that the Facebook friends changed. A failure changes nothing.
 */
public class InviteableFriendsListener implements FacebookListener {
    public final AuthWidgetFacebookAttachButton button;

    public InviteableFriendsListener(AuthWidgetFacebookAttachButton button) {
        this.button = button;
    }

    @Override
    public void onSuccess() {
        // The button is refreshed before its listener hears of the change.
        button.updateFacebookConnectButton();
        // facebookListener must be set, because it is called without a null check.
        button.facebookListener.onFacebookFriendsUpdated();
    }

    @Override
    public void onFailure() {
    }
}
