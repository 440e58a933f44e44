package com.meldelix.sdk.zlmc.ui.profiles;

import android.view.View;

/**
 * Hides the progress bar with INVISIBLE, so the bar keeps its layout space.
 */
final class BaseProfileFragment$5 implements Runnable {

	final BaseProfileFragment fragment;

	BaseProfileFragment$5(BaseProfileFragment baseprofilefragment) {
		this.fragment = baseprofilefragment;
	}

	@Override
	public final void run() {
		if (this.fragment.progressBar != null) {
			this.fragment.progressBar.setVisibility(View.INVISIBLE);
		}
	}
}
