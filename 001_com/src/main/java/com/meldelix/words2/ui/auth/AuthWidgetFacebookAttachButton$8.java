/*
 * Retry button of the mismatch dialog. It logs in again with SSO ignored and the session cleared,
 * so the login does not reuse the current session, dismisses the dialog without running the cancel
 * listener, and counts the switch click.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder$DialogClickListener;

final class AuthWidgetFacebookAttachButton$8 extends ConfirmationDialogBuilder$DialogClickListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$8(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onClick(final View view) {
		this.button.login(true, true);
		this.getDialog().dismiss();
		if (this.button.trackAuth) {
			Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_switch", "mismatch");
		}
		else {
			Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "mismatch", "click_yes", this.button.trackScreen);
		}
	}
}
