/*
 * Callbacks a host implements for the Facebook button: it picks which actions are offered,
 * supplies the activity, and hears each flow outcome.
 */
package com.meldelix.words2.ui.auth;

import android.app.Activity;

public interface AuthWidgetFacebookAttachButton$FacebookButtonListener
{
	boolean offerImportFriends();
	
	boolean offerFBDisconnect();
	
	void onFacebookDisconnected();
	
	void onFacebookAttached();
	
	void onFacebookFriendsUpdated();
	
	void onFacebookClick(final boolean p0, final boolean p1);
	
	void onFacebookCancel();
	
	void onFacebookInitialConnect();
	
	Activity getActivity();
}
