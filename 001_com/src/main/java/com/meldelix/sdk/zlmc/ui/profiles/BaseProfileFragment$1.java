package com.meldelix.sdk.zlmc.ui.profiles;

import com.meldelix.sdk.zlmc.profiles.Profile;

/**
 * Posted to the UI thread when a profile arrives on another thread, so that updateViews touches
 * views only on the main thread.
 */
final class BaseProfileFragment$1 implements Runnable {

	final BaseProfileFragment fragment;

	final Profile profile;

	BaseProfileFragment$1(BaseProfileFragment baseprofilefragment, Profile profile) {
		this.fragment = baseprofilefragment;
		this.profile = profile;
	}


	@Override
	public final void run() {
		this.fragment.updateViews(this.profile);
	}
}
