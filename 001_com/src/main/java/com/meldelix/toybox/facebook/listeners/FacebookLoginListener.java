package com.meldelix.toybox.facebook.listeners;

public interface FacebookLoginListener extends FacebookListener {
    
    /**
     * onCancel will be called if the user cancels logging in
     */
    void onCancel();

	/**
	 * onInitialConnect will be called when the user logs in for the first time using Facebook
	 */
	void onInitialConnect();
}
