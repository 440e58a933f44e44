/*
 * Runnable that hides the fragment's progress bar using INVISIBLE, so the bar keeps its layout
 * space. It does nothing if the bar is null.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import android.view.View;

final class BaseProfileFragmentHideProgressRunnable implements Runnable {

	final BaseProfileFragment fragment;

	BaseProfileFragmentHideProgressRunnable(BaseProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (this.fragment.progressBar != null) {
			this.fragment.progressBar.setVisibility(View.INVISIBLE);
		}
	}
}
