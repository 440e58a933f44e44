/*
 * Final step of the friend import: it re-evaluates the button label for the new permission state
 * and tells the host that the Facebook friends were updated.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.facebook.listeners.FacebookListener;

final class AuthWidgetFacebookAttachButton$14 implements FacebookListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$14(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onSuccess() {
		this.button.updateFacebookConnectButton();
		this.button.buttonListener.onFacebookFriendsUpdated();
	}
	
	public final void onFailure() {
	}
}
