/*
 * Shared Facebook login listener of the button. Success attaches the Facebook account to the
 * current user with the current access token, and AuthWidgetFacebookAttachButton$2 handles the
 * result. Failure shows a retry dialog when a network is present, or an OK-only connection dialog
 * when not. The connecting and cancel events are passed on to the host.
 */
package com.meldelix.words2.ui.auth;

import android.app.Dialog;

import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder$DialogClickListener;
import com.meldelix.wwf2.free.R;

final class AuthWidgetFacebookAttachButton$18 implements FacebookLoginListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$18(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onSuccess() {
		Words2Application.getInstance().getUserCenter().attachFacebookUser(this.button.facebookManager.getAccessToken(), this.button.attachCallback);
	}
	
	public final void onFailure() {
		// A failure can arrive after the screen is gone, so the method returns before building any
		// dialog on an invalid activity.
		if (!this.button.isActivityValid()) {
			return;
		}
		if (CurrentDevice.hasActiveNetwork(this.button.getContext())) {
			// In the retry/cancel dialog, AuthWidgetFacebookAttachButton$5 logs in again with SSO
			// ignored and the session cleared, and $6 just cancels; the attach callback's default
			// error case reuses the same pair.
			final BasicConfirmationDialogData basicConfirmationDialogData = new BasicConfirmationDialogData(this.button.getContext(), this.button.getContext().getString(R.string.dialog_error), null, 0, this.button.getContext().getString(R.string.auth_error_facebook_attach_failed), this.button.getContext().getString(R.string.auth_retry), this.button.getContext().getString(R.string.dialog_cancel));
			final ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
			final ConfirmationDialogBuilder$DialogClickListener confirmationDialogBuilder$DialogClickListener = new AuthWidgetFacebookAttachButton$5(this.button);
			final ConfirmationDialogBuilder$DialogClickListener confirmationDialogBuilder$DialogClickListener2 = new AuthWidgetFacebookAttachButton$6(this.button);
			confirmationDialogBuilder.setBasicData(basicConfirmationDialogData);
			confirmationDialogBuilder.setPositiveListener(confirmationDialogBuilder$DialogClickListener);
			confirmationDialogBuilder.setNegativeListener(confirmationDialogBuilder$DialogClickListener2);
			final Dialog result = confirmationDialogBuilder.getResult();
			// A back press cancels the dialog, which reaches the host's onFacebookCancel through
			// cancelListener.
			result.setOnCancelListener(this.button.cancelListener);
			result.setCancelable(true);
			result.show();
			if (this.button.trackAuth) {
				Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "retry", "e");
			}
			else {
				Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "viewed", this.button.trackScreen);
			}
			// The Facebook user is logged out right after the dialog is shown; logoutCallback then
			// refreshes the label and reports onFacebookDisconnected to the host.
			Words2Application.getInstance().getUserCenter().logoutFacebookUser(this.button.logoutCallback);
		}
		else {
			// Without a network no retry is offered: a single OK button,
			// AuthWidgetFacebookAttachButton$4, closes the dialog, and the Facebook user is not
			// logged out on this path.
			final String string = this.button.getContext().getString(R.string.error_message_internet_connection_required_title);
			final BasicConfirmationDialogData basicConfirmationDialogData = new BasicConfirmationDialogData(this.button.getContext(), this.button.getContext().getString(R.string.dialog_error), null, 0, string, this.button.getContext().getString(R.string.common_dialog_ok), null);
			final ConfirmationDialogBuilder confirmationDialogBuilder = new ConfirmationDialogBuilder();
			final ConfirmationDialogBuilder$DialogClickListener confirmationDialogBuilder$DialogClickListener = new AuthWidgetFacebookAttachButton$4(this.button);
			confirmationDialogBuilder.setBasicData(basicConfirmationDialogData);
			confirmationDialogBuilder.setPositiveListener(confirmationDialogBuilder$DialogClickListener);
			final Dialog result = confirmationDialogBuilder.getResult();
			result.setOnCancelListener(this.button.cancelListener);
			result.setCancelable(true);
			result.show();
			if (this.button.trackAuth) {
				Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "other", "e");
			}
			else {
				Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "other", "viewed", this.button.trackScreen);
			}
		}
	}
	
	public final void onInitialConnect() {
		this.button.buttonListener.onFacebookInitialConnect();
		// The label shows the attaching text while the connection runs; a later
		// updateFacebookConnectButton replaces it.
		this.button.setText(R.string.auth_attaching);
	}
	
	public final void onCancel() {
		this.button.buttonListener.onFacebookCancel();
	}
}
