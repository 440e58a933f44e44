/*
 * Callback for loading the user's Facebook app friends. Once they are loaded, it fetches the
 * inviteable friends, and that step ends in AuthWidgetFacebookAttachButton$14 refreshing the label
 * and telling the host the friends changed.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;

import java.util.List;

final class AuthWidgetFacebookAttachButton$12$1 implements AppModelCallback<List<User>> {
	final AuthWidgetFacebookAttachButton$12 parent;
	
	AuthWidgetFacebookAttachButton$12$1(final AuthWidgetFacebookAttachButton$12 parent) {
		this.parent = parent;
	}
	
	public final void onComplete(final List<User> list) {
		this.parent.button.facebookManager.getInviteableFriends(new AuthWidgetFacebookAttachButton$14(this.parent.button));
	}
	
	public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
	}
}
