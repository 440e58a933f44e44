package com.meldelix.toybox.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.toybox.facebook.listeners.FacebookShareListener;
import com.meldelix.toybox.facebook.listeners.FacebookUserListener;

import java.util.List;

/**
 * Handle all Facebook related communication.
 */
public interface FacebookManager {

	/**
	 * Defines the Facebook operations; most results arrive through listener callbacks rather than
	 * return values.
	 */
	boolean isInitialized();
	
	boolean isSessionValid();

	boolean isIgnoreSSO();

	void setIgnoreSSO(boolean mIgnoreSSO);
	
	String getAccessToken();

	/**
	 * Service is nullable, while the context and application id must be supplied.
	 */
	void init(@NonNull Context context, @NonNull String applicationId, @Nullable Object service);

	void activateApp(Context context);
	
	void clearSession(Context context);
	
	/**
	 * logs out of facebook
	 * 
	 * @param context the current context
	 * @param listener a listener that will get called on success or failure
	 */
	void logout(@NonNull  final Context context, @NonNull final FacebookListener listener);

	/**
	 * Logs into facebook with the passed in credentials
	 * 
	 * @param userId - a user id
	 * @param accessToken - an access key
	 * @param listener a listener that will get called on success or failure
	 */
	void loginWithIdAndAccessToken(@NonNull final Context context, final long userId, @NonNull final String accessToken, @NonNull final FacebookLoginListener listener);

	/**
	 * Login to facebook by bringing up the connect dialog
	 * 
	 * @param activity the activity to bring up the dialog from
	 * @param listener a listener that will get called on success or failure
	 */
	void login(@NonNull final Activity activity, @NonNull final FacebookLoginListener listener);

	/**
	 * Gets all appFriends of the currently logged in user if needed
	 * 
	 * @param listener
	 *            - a listener that will get called on success or failure
	 */
	void getFacebookAppFriends(FacebookListener listener);

	/**
	 * Gets the inviteable friends of the currently logged in user
	 * 
	 * @param listener
	 *            - a listener that will get called on success or failure
	 */
	void getInviteableFriends(FacebookListener listener);

	/**
	 * Gets the inviteable friends of the currently logged in user
	 * 
	 * @param listener
	 *            - a listener that will get called on success or failure
	 */
	void getInviteableFriends(FacebookListener listener, List<String> exclusions);

	/**
	 * Log an 'app event' to facebook
	 * 
	 * @param eventName the name of the event to log
	 */
	void logEvent(String eventName);

	/**
	 * Get the current facebook user
	 * 
	 * @return the facebook user
	 */
	FacebookUser getCurrentFacebookUser();

	/**
	 * Get a FacebookUser from a facebook Id
	 * 
	 * @param id - the id of the facebook user
	 * @param userListener - a listener that will be called on success or failure
	 */
	void getPublicFacebookUser(long id, FacebookUserListener userListener);

	/**
	 * Refresh the current user info.
	 * 
	 * @param listener A listener for success or failure of the load.
	 */
	void refreshCurrentUserInfo(Context context, FacebookListener listener);

	/**
	 * The forceReset flag is an extra option over the two-argument overload; its effect is left to
	 * the implementation.
	 */
	void refreshCurrentUserInfo(Context context, FacebookListener listener, boolean forceReset);

	void showShareDialog(@NonNull final Activity activity, @Nullable final String link, @Nullable final String name, @Nullable final String caption, @Nullable final String message, @Nullable final FacebookShareListener listener);

	/**
	 * The list of ids must be non-null, and title, message and listener may be null.
	 */
	void inviteFriends(@NonNull final Activity activity, @NonNull final List<String> facebookIds, @Nullable final String title, @Nullable final String message, @Nullable final FacebookListener listener);

	/**
	 * Activity results from the login, share and permission flows are forwarded here.
	 */
	void onActivityResult(int requestCode, int resultCode, Intent data);
	
	/**
	 * The answer arrives through the granted, refused or error callbacks of the listener.
	 */
	void hasPermission(@NonNull String permissionName, FacebookPermissionListener listener);
	
	/**
	 * Asking for a permission needs an activity, unlike checking one.
	 */
	void requestPermission(Activity activity, String permissionName, FacebookPermissionListener listener);
}
