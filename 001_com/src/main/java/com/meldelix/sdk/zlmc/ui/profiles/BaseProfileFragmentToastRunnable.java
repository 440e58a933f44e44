/*
 * Runnable that shows a short toast with the stored message, using the fragment's activity as the
 * context. If the fragment has no activity, getActivity returns null and nothing is shown.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.widget.Toast;

final class BaseProfileFragmentToastRunnable implements Runnable {

	final BaseProfileFragment fragment;

	final String toastMessage;

	BaseProfileFragmentToastRunnable(BaseProfileFragment fragment, String toastMessage) {
		this.fragment = fragment;
		// Captured at construction, so the toast shows the text as it was when the runnable was
		// built.
		this.toastMessage = toastMessage;
	}


	@Override
	public final void run() {
		if (this.fragment.getActivity() != null) {
			Toast.makeText(this.fragment.getActivity(), this.toastMessage, Toast.LENGTH_SHORT).show();
		}
	}
}
