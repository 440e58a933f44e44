/*
 * Handles the answer to the user_friends permission request, which is made only when the
 * permission was found missing. A grant continues the friend import, and when trackType is set
 * both grant and deny are counted.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.words2.analytics.Words2ZTrackHelper;

final class AuthWidgetFacebookAttachButton$1$1 implements FacebookPermissionListener {
	final AuthWidgetFacebookAttachButton$1 listener;
	
	AuthWidgetFacebookAttachButton$1$1(final AuthWidgetFacebookAttachButton$1 listener) {
		this.listener = listener;
	}
	
	public final void onPermissionGranted() {
		if (this.listener.button.trackType != null) {
			Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(this.listener.button.trackType, "grant");
		}
		// This is the same continuation as when the permission is already held, so both routes end
		// in the friend import through AuthWidgetFacebookAttachButton$12.
		this.listener.button.facebookManager.refreshCurrentUserInfo(this.listener.button.buttonListener.getActivity(), new AuthWidgetFacebookAttachButton$12(this.listener.button));
	}
	
	public final void onPermissionRefused() {
		if (this.listener.button.trackType != null) {
			Words2ZTrackHelper.getInstance().countFacebookImportFriendsClicked(this.listener.button.trackType, "deny");
		}
	}
	
	public final void onError(final String s) {
	}
}
