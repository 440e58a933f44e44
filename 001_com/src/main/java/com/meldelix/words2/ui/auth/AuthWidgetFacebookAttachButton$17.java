/*
 * Receives the Facebook token that the server holds for a user who already has a Facebook id. A
 * non-empty token logs in with that id and token through the shared login listener; a null or
 * empty token, or an error, falls back to an interactive login.
 */
package com.meldelix.words2.ui.auth;

import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wwf3.Words2Application;

final class AuthWidgetFacebookAttachButton$17 implements AppModelCallback<String> {
	final AuthWidgetFacebookAttachButton button;
	final User user;
	
	AuthWidgetFacebookAttachButton$17(final AuthWidgetFacebookAttachButton button, final User user) {
		this.button = button;
		this.user = user;
	}
	
	public final void onComplete(final String accessToken) {
		if (accessToken != null && accessToken.length() > 0) {
			this.button.facebookManager.loginWithIdAndAccessToken(Words2Application.getInstance().getApplicationContext(), this.user.getFacebookId(), accessToken, this.button.facebookLoginListener);
		}
		else {
			// login(false, false) keeps SSO allowed and does not clear the current session.
			this.button.login(false, false);
		}
	}
	
	public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
		this.button.login(false, false);
	}
}
