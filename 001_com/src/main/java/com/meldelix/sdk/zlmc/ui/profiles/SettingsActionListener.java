package com.meldelix.sdk.zlmc.ui.profiles;

/** Asked to open the game settings. */
public interface SettingsActionListener {
	/**
	 * Carries no arguments: the receiver decides which settings to open.
	 */
	void onSettingsRequested();
}
