/*
 * Runnable that captures a profile and later passes it to the fragment's updateViews. This lets
 * the view update be deferred, for example by posting it to a handler.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import com.meldelix.sdk.zlmc.profiles.Profile;

final class BaseProfileFragmentUpdateViewsRunnable implements Runnable {

	final BaseProfileFragment fragment;

	final Profile profile;

	BaseProfileFragmentUpdateViewsRunnable(BaseProfileFragment fragment, Profile profile) {
		this.fragment = fragment;
		// Captured at construction, so the views get this profile even if the fragment has since
		// received a newer one.
		this.profile = profile;
	}


	@Override
	public final void run() {
		this.fragment.updateViews(this.profile);
	}
}
