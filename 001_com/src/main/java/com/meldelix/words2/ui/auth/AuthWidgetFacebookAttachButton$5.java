/*
 * Retry button of the generic failure dialog. It starts a fresh login with SSO ignored and the
 * session cleared, then closes the dialog with dismiss() so the cancel listener does not run, and
 * counts the retry click.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder$DialogClickListener;

final class AuthWidgetFacebookAttachButton$5 extends ConfirmationDialogBuilder$DialogClickListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$5(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onClick(final View view) {
		this.button.login(true, true);
		this.getDialog().dismiss();
		if (this.button.trackAuth) {
			Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_retry", "retry");
		}
		else {
			Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "click_yes", this.button.trackScreen);
		}
	}
}
