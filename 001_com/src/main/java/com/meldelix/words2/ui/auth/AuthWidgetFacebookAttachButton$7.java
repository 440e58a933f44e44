/*
 * Receives the public Facebook profile looked up for the mismatch error. It shows the mismatch
 * dialog with the profile's display name, or with an empty name on failure, and only while the
 * activity is still valid.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.facebook.FacebookUser;
import com.meldelix.toybox.facebook.listeners.FacebookUserListener;

final class AuthWidgetFacebookAttachButton$7 implements FacebookUserListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$7(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onSuccess(final FacebookUser facebookUser) {
		if (this.button.isActivityValid()) {
			this.button.showMismatchDialog(facebookUser.getDisplayName());
		}
	}
	
	public final void onFailure(final long n) {
		if (this.button.isActivityValid()) {
			this.button.showMismatchDialog("");
		}
	}
}
