/*
 * Continues after the current user's Facebook info has been refreshed. When the user has Facebook
 * app friends, their users are loaded first through AuthWidgetFacebookAttachButton$12$1; either
 * way the chain ends by fetching inviteable friends into AuthWidgetFacebookAttachButton$14.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.words2.common.utils.ListUtils;
import com.meldelix.wwf3.Words2Application;

import java.util.List;

final class AuthWidgetFacebookAttachButton$12 implements FacebookListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$12(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onSuccess() {
		final List<Long> allFacebookAppFriendIds = Words2Application.getInstance().getUserCenter().getAllFacebookAppFriendIds();
		// With no app friend ids there is nothing to load, so the user lookup is skipped and the
		// chain goes straight to the inviteable friends.
		if (ListUtils.isEmpty(allFacebookAppFriendIds)) {
			this.button.facebookManager.getInviteableFriends(new AuthWidgetFacebookAttachButton$14(this.button));
			return;
		}
		Words2Application.getInstance().getUserCenter().getFacebookUsers(allFacebookAppFriendIds, new AuthWidgetFacebookAttachButton$12$1(this), false);
	}
	
	public final void onFailure() {
	}
}
