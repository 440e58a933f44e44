/*
 * Supplies empty bodies for every attach-button callback and answers false to both offer
 * questions, so subclasses only have to return an Activity and override the events they need.
 */
package com.meldelix.wwf3.auth.domain;

import android.app.Activity;

import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton;

public abstract class SimpleFacebookButtonListener implements AuthWidgetFacebookAttachButton.FacebookButtonListener {

    /**
     * This is the only abstract member, so every concrete subclass must supply the hosting
     * Activity.
     */
    @Override
    public abstract Activity getActivity();

    @Override
    public void onFacebookClick(boolean offerFBDisconnect, boolean offerImportFriends) {
    }

    @Override
    public void onFacebookAttached() {
    }

    @Override
    public void onFacebookDisconnected() {
    }

    @Override
    public void onFacebookInitialConnect() {
    }

    @Override
    public void onFacebookFriendsUpdated() {
    }

    @Override
    public void onFacebookCancel() {
    }

    @Override
    public boolean offerFBDisconnect() {
        return false;
    }

    @Override
    public boolean offerImportFriends() {
        return false;
    }
}
