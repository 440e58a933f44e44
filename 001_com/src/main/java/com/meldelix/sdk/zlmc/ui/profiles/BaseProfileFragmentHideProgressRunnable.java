package com.meldelix.sdk.zlmc.ui.profiles;

import android.view.View;

final class BaseProfileFragmentHideProgressRunnable implements Runnable {

	final BaseProfileFragment fragment;

	BaseProfileFragmentHideProgressRunnable(BaseProfileFragment baseprofilefragment) {
		this.fragment = baseprofilefragment;
	}

	@Override
	public final void run() {
		if (this.fragment.progressBar != null) {
			this.fragment.progressBar.setVisibility(View.INVISIBLE);
		}
	}
}
