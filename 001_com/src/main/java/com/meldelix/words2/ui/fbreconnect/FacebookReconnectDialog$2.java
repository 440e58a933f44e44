/*
 * Wraps the caller's Facebook button listener for the reconnect dialog: every callback is
 * forwarded to it unchanged, and three of them also count a tracking event first, namely the
 * connect click, the cancel and the successful attach. On a connect click the dialog is dismissed
 * before the wrapped listener runs.
 */
package com.meldelix.words2.ui.fbreconnect;

import android.app.Activity;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wwf3.auth.ui.AuthWidgetFacebookAttachButton.FacebookButtonListener;

final class FacebookReconnectDialog$2 implements AuthWidgetFacebookAttachButton$FacebookButtonListener {
    final FacebookReconnectDialog dialog;
    final AuthWidgetFacebookAttachButton$FacebookButtonListener listener;

    FacebookReconnectDialog$2(FacebookReconnectDialog dialog, AuthWidgetFacebookAttachButton$FacebookButtonListener listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onFacebookInitialConnect(){
        this.listener.onFacebookInitialConnect();
    }

    @Override
    public final void onFacebookFriendsUpdated(){
        this.listener.onFacebookFriendsUpdated();
    }

    @Override
    public final void onFacebookDisconnected(){
        this.listener.onFacebookDisconnected();
    }

    @Override
    public final void onFacebookClick(boolean wasConnected, boolean wasWalletConnectedTapped){
        WFApplication.getZTrackManager().ztCount("flows", "fb_reconnect_dialog", "click_connect", null, null, null, null);
        // Dismissed rather than cancelled, so a cancel listener on the dialog does not fire for a
        // connect click, and the dialog is closed before the wrapped listener starts the connect
        // flow.
        this.dialog.dismiss();
        this.listener.onFacebookClick(wasConnected, wasWalletConnectedTapped);
    }

    @Override
    public final boolean offerFBDisconnect(){
        return this.listener.offerFBDisconnect();
    }

    @Override
    public final boolean offerImportFriends(){
        return this.listener.offerImportFriends();
    }

    /**
     * The activity comes from the wrapped listener, so the attach button works in the caller's
     * activity rather than the dialog's.
     */
    @Override
    public final Activity getActivity(){
        return this.listener.getActivity();
    }

    @Override
    public final void onFacebookCancel(){
        // Cancel and attach results are counted under the fb_connect category, while the click,
        // close and view events use flows.
        WFApplication.getZTrackManager().ztCount("fb_connect", "fb_reconnect_dialog", "not_connected", null, null, null, null);
        this.listener.onFacebookCancel();
    }

    @Override
    public final void onFacebookAttached(){
        WFApplication.getZTrackManager().ztCount("fb_connect", "fb_reconnect_dialog", "connected", null, null, null, null);
        this.listener.onFacebookAttached();
    }
}
