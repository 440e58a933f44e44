package com.meldelix.toybox.facebook.listeners;

import com.meldelix.toybox.facebook.FacebookUser;

public interface FacebookUserListener {
	/**
	 * onSuccess will be called with the respective facebookUser
	 * 
	 * @param user - the respective facebookUser
	 */
	void onSuccess(FacebookUser user);

	/**
	 * onFailure will be called
	 * 
	 * @param id - the id of the user lookup
	 */
	void onFailure(long id);
}
