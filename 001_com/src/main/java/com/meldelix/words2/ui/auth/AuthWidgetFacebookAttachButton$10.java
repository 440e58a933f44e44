/*
 * Positive button of the "already attached" error dialog. It logs the whole application out,
 * cancels the dialog, and counts the click as an auth-flow event when trackAuth is set, or as a
 * connect-Facebook event tagged with trackScreen otherwise.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder$DialogClickListener;

final class AuthWidgetFacebookAttachButton$10 extends ConfirmationDialogBuilder$DialogClickListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$10(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onClick(final View view) {
		Words2Application.getInstance().logout();
		this.getDialog().cancel();
		if (this.button.trackAuth) {
			Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_logout", "already_attached");
		}
		else {
			Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "click_yes", this.button.trackScreen);
		}
	}
}
