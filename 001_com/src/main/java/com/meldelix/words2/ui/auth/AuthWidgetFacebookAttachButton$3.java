/*
 * Cancel listener set on every error dialog of the button. Android calls it for back-key cancels
 * and for Dialog.cancel(), but not for dismiss(), and it tells the host onFacebookCancel.
 */
package com.meldelix.words2.ui.auth;

import android.content.DialogInterface;

final class AuthWidgetFacebookAttachButton$3 implements DialogInterface.OnCancelListener {
	final AuthWidgetFacebookAttachButton button;
	
	AuthWidgetFacebookAttachButton$3(final AuthWidgetFacebookAttachButton button) {
		this.button = button;
	}
	
	public final void onCancel(final DialogInterface dialogInterface) {
		this.button.buttonListener.onFacebookCancel();
	}
}
