package com.meldelix.sdk.zlmc.ui.profiles;

/** Receives a click on a BasicProfileView's picture: the profile is asked for. */
public interface ProfileViewDelegate {
	/**
	 * Carries no arguments: nothing about the clicked view is passed on.
	 */
	void onProfileRequested();
}
