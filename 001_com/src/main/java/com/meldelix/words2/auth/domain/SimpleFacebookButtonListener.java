/*
 * Adapter for AuthWidgetFacebookAttachButton.FacebookButtonListener: it declines both offers by
 * returning false and makes every event callback a no-op. A subclass then only has to supply
 * getActivity and override the events it needs.
 */
package com.meldelix.words2.auth.domain;

import android.app.Activity;

import com.meldelix.words2.auth.ui.AuthWidgetFacebookAttachButton;

public abstract class SimpleFacebookButtonListener implements AuthWidgetFacebookAttachButton.FacebookButtonListener {
    @Override
    public boolean offerImportFriends() { return false; }

    @Override
    public boolean offerFBDisconnect() { return false; }

    @Override
    public abstract Activity getActivity();

    @Override
    public void onFacebookInitialConnect() { }

    @Override
    public void onFacebookAttached() { }

    @Override
    public void onFacebookFriendsUpdated() { }

    @Override
    public void onFacebookDisconnected() { }

    @Override
    public void onFacebookCancel() { }

    @Override
    public void onFacebookClick(boolean wasConnected, boolean autoAttach) { }
}
