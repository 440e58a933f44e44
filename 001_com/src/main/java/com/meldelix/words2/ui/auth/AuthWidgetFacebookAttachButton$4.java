/*
 * OK button of the no-connection dialog, shared by the login listener and the attach callback. It
 * cancels the dialog, which, unlike dismiss(), also runs the dialog's cancel listener, and counts
 * an "other" cancel click for the event family that trackAuth selects.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder$DialogClickListener;

final class AuthWidgetFacebookAttachButton$4 extends ConfirmationDialogBuilder$DialogClickListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$4(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onClick(final View view) {
		this.getDialog().cancel();
		if (this.button.trackAuth) {
			Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "other");
		}
		else {
			Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "cancel", this.button.trackScreen);
		}
	}
}
