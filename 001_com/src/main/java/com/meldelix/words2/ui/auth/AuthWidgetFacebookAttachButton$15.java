/*
 * Sets the button's label and visibility from the user_friends permission check that
 * updateFacebookConnectButton makes while a session is valid. With the permission, only disconnect
 * can be offered. Without it, import friends wins over disconnect, and the button is hidden when
 * the host offers neither.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.wwf2.free.R;

final class AuthWidgetFacebookAttachButton$15 implements FacebookPermissionListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$15(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onPermissionGranted() {
		if (this.button.buttonListener.offerFBDisconnect()) {
			this.button.setText(R.string.settings_disconnect_facebook);
			this.button.setVisibility(View.VISIBLE);
		}
		else {
			this.button.setVisibility(View.GONE);
		}
	}
	
	public final void onPermissionRefused() {
		if (this.button.buttonListener.offerImportFriends()) {
			// onClick tells import from disconnect by comparing the label with the disconnect
			// text, so this label is what routes the next click into the permission flow.
			this.button.setText(R.string.settings_import_friends_facebook);
			this.button.setVisibility(View.VISIBLE);
			if (this.button.trackType != null) {
				Words2ZTrackHelper.getInstance().countFacebookImportFriendsShown(this.button.trackType);
			}
		}
		else if (this.button.buttonListener.offerFBDisconnect()) {
			this.button.setText(R.string.settings_disconnect_facebook);
			this.button.setVisibility(View.VISIBLE);
		}
		else {
			this.button.setVisibility(View.GONE);
		}
	}
	
	public final void onError(final String s) {
	}
}
