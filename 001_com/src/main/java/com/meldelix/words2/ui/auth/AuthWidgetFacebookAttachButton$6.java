/*
 * Cancel button of the generic failure dialog. It uses cancel() rather than dismiss(), which lets
 * the dialog's cancel listener notify the host, and counts a retry-dialog cancel under the
 * auth-flow or connect-Facebook events.
 */
package com.meldelix.words2.ui.auth;

import android.view.View;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder$DialogClickListener;

final class AuthWidgetFacebookAttachButton$6 extends ConfirmationDialogBuilder$DialogClickListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$6(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onClick(final View view) {
		this.getDialog().cancel();
		if (this.button.trackAuth) {
			Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "clicked_cancel", "retry");
		}
		else {
			Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "cancel", this.button.trackScreen);
		}
	}
}
