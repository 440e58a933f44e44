/*
 * Callback for attaching a Facebook account to the current user, reached from the login listener.
 * Success records the analytics mapping for the user, refreshes the label, sets the FB_CONNECTED
 * crash key and notifies the host. Each error code gets its own dialog. NoConnection gets an
 * OK-only notice, FacebookAlreadyAttached offers a full app logout, FacebookMismatch names the
 * Facebook account the user is tied to, and any other code offers a retry. The label is refreshed
 * after every handled error.
 */
package com.meldelix.words2.ui.auth;

import android.app.Dialog;

import com.crashlytics.android.Crashlytics;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.dialog.BasicConfirmationDialogData;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder;
import com.meldelix.words2.ui.common.dialog.ConfirmationDialogBuilder$DialogClickListener;
import com.meldelix.wwf2.free.R;

final class AuthWidgetFacebookAttachButton$2 implements AppModelCallback<User> {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$2(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onComplete(final User user) {
		// The mapping runs before the activity check, so it is recorded even when the screen has
		// closed; only the UI steps below are skipped then.
		Words2ZTrackHelper.getInstance().ztAssociateMapping(user);
		if (!this.button.isActivityValid()) {
			return;
		}
		this.button.updateFacebookConnectButton();
		// FB_CONNECTED is a Crashlytics key carried by later crash reports; the logout callback
		// sets it back to false.
		Crashlytics.setBool("FB_CONNECTED", true);
		this.button.buttonListener.onFacebookAttached();
	}
	
	public final void onError(final AppModelErrorCode appModelErrorCode, final String s) {
		// With no valid activity nothing is shown, and the return also skips the label refresh at
		// the end.
		if (!this.button.isActivityValid()) {
			return;
		}
		switch (appModelErrorCode) {
			case NoConnection: {
				final String string = this.button.getContext().getString(R.string.error_message_internet_connection_required_title);
				// In this OK-only dialog, AuthWidgetFacebookAttachButton$4 closes it and counts an
				// "other" cancel; the login listener builds the same dialog when no network is
				// present.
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
				break;
			}
			case FacebookAlreadyAttached: {
				// The positive button, AuthWidgetFacebookAttachButton$10, logs the whole app out;
				// the negative button, $11, only closes the dialog.
				final BasicConfirmationDialogData basicConfirmationDialogData2 = new BasicConfirmationDialogData(this.button.getContext(), this.button.getContext().getString(R.string.auth_error_facebook_already_attached_title), null, 0, this.button.getContext().getString(R.string.auth_error_facebook_already_attached), this.button.getContext().getString(R.string.auth_logout), this.button.getContext().getString(R.string.dialog_no_thanks));
				final ConfirmationDialogBuilder confirmationDialogBuilder2 = new ConfirmationDialogBuilder();
				final ConfirmationDialogBuilder$DialogClickListener confirmationDialogBuilder$DialogClickListener2 = new AuthWidgetFacebookAttachButton$10(this.button);
				final ConfirmationDialogBuilder$DialogClickListener confirmationDialogBuilder$DialogClickListener3 = new AuthWidgetFacebookAttachButton$11(this.button);
				confirmationDialogBuilder2.setBasicData(basicConfirmationDialogData2);
				confirmationDialogBuilder2.setPositiveListener(confirmationDialogBuilder$DialogClickListener2);
				confirmationDialogBuilder2.setNegativeListener(confirmationDialogBuilder$DialogClickListener3);
				final Dialog result2 = confirmationDialogBuilder2.getResult();
				result2.setOnCancelListener(this.button.cancelListener);
				result2.setCancelable(true);
				result2.show();
				if (this.button.trackAuth) {
					Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "already_attached", "e");
				}
				else {
					Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "already_attached", "viewed", this.button.trackScreen);
				}
				break;
			}
			case FacebookMismatch: {
				if (!this.button.isActivityValid()) {
					break;
				}
				try {
					// The name shown is taken from the signed-in user's stored Facebook data,
					// tried in order: the stored name, then a public lookup by Facebook id, then
					// an empty name.
					final User user = Words2Application.getInstance().getUserCenter().getUser();
					final String facebookName = user.getFacebookName();
					if (facebookName != null && facebookName.length() > 0) {
						this.button.showMismatchDialog(facebookName);
						break;
					}
					final long facebookId = user.getFacebookId();
					// An id of 0 or less counts as no Facebook id. The public lookup answers later
					// through AuthWidgetFacebookAttachButton$7, so break skips the empty-name
					// dialog below.
					if (facebookId > 0L) {
						this.button.facebookManager.getPublicFacebookUser(facebookId, new AuthWidgetFacebookAttachButton$7(this.button));
						break;
					}
				}
				catch (UserNotFoundException ex) {}
				this.button.showMismatchDialog("");
				break;
			}
			default: {
				// This is the same retry/cancel dialog as the login listener's network failure,
				// but the Facebook user is not logged out here.
				final BasicConfirmationDialogData basicConfirmationDialogData3 = new BasicConfirmationDialogData(this.button.getContext(), this.button.getContext().getString(R.string.dialog_error), null, 0, this.button.getContext().getString(R.string.auth_error_facebook_attach_failed), this.button.getContext().getString(R.string.auth_retry), this.button.getContext().getString(R.string.dialog_cancel));
				final ConfirmationDialogBuilder confirmationDialogBuilder3 = new ConfirmationDialogBuilder();
				final ConfirmationDialogBuilder$DialogClickListener confirmationDialogBuilder$DialogClickListener4 = new AuthWidgetFacebookAttachButton$5(this.button);
				final ConfirmationDialogBuilder$DialogClickListener confirmationDialogBuilder$DialogClickListener5 = new AuthWidgetFacebookAttachButton$6(this.button);
				confirmationDialogBuilder3.setBasicData(basicConfirmationDialogData3);
				confirmationDialogBuilder3.setPositiveListener(confirmationDialogBuilder$DialogClickListener4);
				confirmationDialogBuilder3.setNegativeListener(confirmationDialogBuilder$DialogClickListener5);
				final Dialog result3 = confirmationDialogBuilder3.getResult();
				result3.setOnCancelListener(this.button.cancelListener);
				result3.setCancelable(true);
				result3.show();
				if (this.button.trackAuth) {
					Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(false, "e_dial_fb_connect_error", "viewed", "retry", "e");
				}
				else {
					Words2ZTrackHelper.getInstance().countFlowsConnectFacebook("error_dialog", "retry", "viewed", this.button.trackScreen);
				}
				break;
			}
		}
		// Runs for every handled error code, including the mismatch case whose dialog may still be
		// pending on the public lookup.
		this.button.updateFacebookConnectButton();
	}
}
