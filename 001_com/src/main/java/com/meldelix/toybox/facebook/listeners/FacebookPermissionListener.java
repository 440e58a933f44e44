/*
 * Callback reporting whether a permission check was granted, refused or failed.
 */
package com.meldelix.toybox.facebook.listeners;

public interface FacebookPermissionListener
{

	void onPermissionGranted();
	void onPermissionRefused();
	void onError(String message);
	
}
