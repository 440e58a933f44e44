/*
 * Logout callback used by the disconnect click and by the login-failure path. On success it
 * refreshes the label, sets the Crashlytics key FB_CONNECTED to false and notifies the host; on
 * error it only refreshes the label.
 */
package com.meldelix.words2.ui.auth;

import com.crashlytics.android.Crashlytics;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;

final class AuthWidgetFacebookAttachButton$16 implements AppModelCallback<Void> {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$16(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onComplete(final Void void1) {
		this.button.updateFacebookConnectButton();
		Crashlytics.setBool("FB_CONNECTED", false);
		this.button.buttonListener.onFacebookDisconnected();
	}
	
	public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
		this.button.updateFacebookConnectButton();
	}
}
