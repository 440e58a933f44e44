package com.meldelix.sdk.zlmc.ui.profiles;

/** Asked to open the account screen. */
public interface AccountActionListener {
	/**
	 * Takes no arguments; the listener opens the account screen itself.
	 */
	void onAccountRequested();
}
