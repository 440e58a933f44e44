package com.meldelix.toybox.facebook.listeners;

public interface FacebookListener {
	/**
	 * Called when the operation succeeds
	 */
	void onSuccess();

	/**
	 * Called when the operation fails
	 */
	void onFailure();
}
