/*
 * Receives the result of the user_friends permission check started by an import click. If the
 * permission is held, the user's Facebook info is refreshed and the import continues; if not, the
 * permission is requested and the answer goes to AuthWidgetFacebookAttachButton$1$1.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;

final class AuthWidgetFacebookAttachButton$1 implements FacebookPermissionListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$1(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onPermissionGranted() {
		this.button.facebookManager.refreshCurrentUserInfo(this.button.buttonListener.getActivity(), new AuthWidgetFacebookAttachButton$12(this.button));
	}
	
	public final void onPermissionRefused() {
		this.button.facebookManager.requestPermission(this.button.buttonListener.getActivity(), "user_friends", new AuthWidgetFacebookAttachButton$1$1(this));
	}
	
	public final void onError(final String s) {
	}
}
