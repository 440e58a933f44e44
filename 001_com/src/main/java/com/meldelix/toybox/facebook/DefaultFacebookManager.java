package com.meldelix.toybox.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.facebook.FacebookException;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.toybox.facebook.listeners.FacebookLoginListener;
import com.meldelix.toybox.facebook.listeners.FacebookPermissionListener;
import com.meldelix.toybox.facebook.listeners.FacebookShareListener;
import com.meldelix.toybox.facebook.listeners.FacebookUserListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The toybox generation's FacebookManager over the app's own Facebook manager (the one the
 * component binds), so both generations share one Facebook session: each call is handed on, with
 * the listeners and users of the one generation taken over into the other's.
 */
@Singleton
public class DefaultFacebookManager implements FacebookManager {

	/**
	 * Typed as the words2 manager, yet its listeners and users are the wwf3 domain types, hence
	 * the adapters below.
	 */
	private final com.meldelix.words2.facebook.domain.FacebookManager facebookManager;

	@Inject
	public DefaultFacebookManager(com.meldelix.words2.facebook.domain.FacebookManager facebookManager) {
		this.facebookManager = facebookManager;
	}

	@Override public boolean isInitialized() { return facebookManager.isInitialized(); }

	@Override public boolean isSessionValid() { return facebookManager.isSessionValid(); }

	@Override public boolean isIgnoreSSO() { return facebookManager.isIgnoreSSO(); }

	@Override public void setIgnoreSSO(boolean ignoreSSO) { facebookManager.setIgnoreSSO(ignoreSSO); }

	@Override public String getAccessToken() { return facebookManager.getAccessToken(); }

	@Override
	public void init(@NonNull Context context, @NonNull String applicationId, @Nullable Object service) {
		facebookManager.init(context, applicationId, service);
	}

	@Override public void activateApp(Context context) { facebookManager.activateApp(context); }

	@Override public void clearSession(Context context) { facebookManager.clearSession(context); }

	@Override
	public void logout(@NonNull Context context, @NonNull FacebookListener listener) {
		// A new wrapper is made per call, so the inner manager never holds the caller's own
		// listener object.
		facebookManager.logout(context, listener(listener));
	}

	@Override
	public void loginWithIdAndAccessToken(@NonNull Context context, long userId, @NonNull String accessToken, @NonNull FacebookLoginListener listener) {
		facebookManager.loginWithIdAndAccessToken(context, userId, accessToken, loginListener(listener));
	}

	/**
	 * This generation's login names no source: the empty one.
	 */
	@Override
	public void login(@NonNull Activity activity, @NonNull FacebookLoginListener listener) {
		facebookManager.login(activity, loginListener(listener), "");
	}

	@Override public void getFacebookAppFriends(FacebookListener listener) { facebookManager.getFacebookAppFriends(listener(listener)); }

	@Override public void getInviteableFriends(FacebookListener listener) { facebookManager.getInviteableFriends(listener(listener)); }

	@Override
	public void getInviteableFriends(FacebookListener listener, List<String> exclusions) {
		facebookManager.getInviteableFriends(listener(listener), exclusions);
	}

	@Override public void logEvent(String eventName) { facebookManager.logEvent(eventName); }

	@Override
	public FacebookUser getCurrentFacebookUser() {
		// A fresh FacebookUser on every call, with friend lists copied, so changes to it don't
		// reach the inner user.
		return user(facebookManager.getCurrentFacebookUser());
	}

	@Override
	public void getPublicFacebookUser(long id, final FacebookUserListener userListener) {
		// The wwf3 user is converted before the caller's listener sees it.
		facebookManager.getPublicFacebookUser(id, new com.meldelix.wwf3.facebook.domain.FacebookUserListener() {
			@Override public void onFailure(long facebookId) { userListener.onFailure(facebookId); }
			@Override public void onSuccess(com.meldelix.wwf3.facebook.domain.FacebookUser user) { userListener.onSuccess(user(user)); }
		});
	}

	@Override
	public void refreshCurrentUserInfo(Context context, FacebookListener listener) {
		facebookManager.refreshCurrentUserInfo(context, listener(listener));
	}

	@Override
	public void refreshCurrentUserInfo(Context context, FacebookListener listener, boolean forceReset) {
		facebookManager.refreshCurrentUserInfo(context, listener(listener), forceReset);
	}

	/**
	 * A link share: the name is its title, the caption its description, the link its content URL.
	 */
	@Override
	public void showShareDialog(@NonNull Activity activity, @Nullable String link, @Nullable String name, @Nullable String caption,
								@Nullable String message, @Nullable final FacebookShareListener listener) {
		// The inner call takes name, caption, link in that order. A null listener stays null, with
		// no wrapper around it.
		facebookManager.showShareDialog(activity, name, caption, link, null, listener == null ? null
				: new com.meldelix.wwf3.facebook.domain.FacebookShareListener() {
					@Override public void onComplete(String postId, FacebookException error) { listener.onComplete(postId, error); }
				});
	}

	@Override
	public void inviteFriends(@NonNull Activity activity, @NonNull List<String> facebookIds, @Nullable String title,
							  @Nullable String message, @Nullable FacebookListener listener) {
		// A null listener is passed on as null, since a wrapper around null would throw when a
		// callback fires.
		facebookManager.inviteFriends(activity, facebookIds, title, message, listener == null ? null : listener(listener));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		facebookManager.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void hasPermission(@NonNull String permissionName, FacebookPermissionListener listener) {
		facebookManager.hasPermission(permissionName, permissionListener(listener));
	}

	@Override
	public void requestPermission(Activity activity, String permissionName, FacebookPermissionListener listener) {
		facebookManager.requestPermission(activity, permissionName, permissionListener(listener));
	}

	/**
	 * Each adapter forwards every callback one to one; a null listener throws only once a callback
	 * fires.
	 */
	private static com.meldelix.wwf3.facebook.domain.FacebookListener listener(final FacebookListener listener) {
		return new com.meldelix.wwf3.facebook.domain.FacebookListener() {
			@Override public void onFailure() { listener.onFailure(); }
			@Override public void onSuccess() { listener.onSuccess(); }
		};
	}

	private static com.meldelix.wwf3.facebook.domain.FacebookLoginListener loginListener(final FacebookLoginListener listener) {
		return new com.meldelix.wwf3.facebook.domain.FacebookLoginListener() {
			@Override public void onFailure() { listener.onFailure(); }
			@Override public void onSuccess() { listener.onSuccess(); }
			@Override public void onCancel() { listener.onCancel(); }
			@Override public void onInitialConnect() { listener.onInitialConnect(); }
		};
	}

	private static com.meldelix.wwf3.facebook.domain.FacebookPermissionListener permissionListener(final FacebookPermissionListener listener) {
		return new com.meldelix.wwf3.facebook.domain.FacebookPermissionListener() {
			@Override public void onError(String error) { listener.onError(error); }
			@Override public void onPermissionGranted() { listener.onPermissionGranted(); }
			@Override public void onPermissionRefused() { listener.onPermissionRefused(); }
		};
	}

	/**
	 * The same user with its loaded friend lists, as this generation's FacebookUser.
	 */
	private static FacebookUser user(com.meldelix.wwf3.facebook.domain.FacebookUser user) {
		// Null maps to null.
		if (user == null) {
			return null;
		}
		FacebookUser result = new FacebookUser(user.id, user.firstName, user.lastName, user.email);
		// Lists that aren't loaded are left unset on the result rather than set to empty.
		if (user.areFacebookFriendsLoaded()) {
			result.setFacebookFriends(friends(user.getFacebookFriends()));
		}
		if (user.areAppFriendsLoaded()) {
			result.setAppFriends(friends(user.getAppFriends()));
		}
		return result;
	}

	private static List<FacebookFriend> friends(List<com.meldelix.wwf3.facebook.domain.FacebookFriend> friends) {
		List<FacebookFriend> result = new ArrayList<>();
		for (com.meldelix.wwf3.facebook.domain.FacebookFriend friend : friends) {
			// A friend with an invite token keeps name, token and image URL but not its Facebook
			// id; any other keeps id and name only.
			result.add(friend.inviteToken != null
					? new FacebookFriend(friend.displayName, friend.inviteToken, friend.imageUrl)
					: new FacebookFriend(friend.facebookId, friend.displayName));
		}
		return result;
	}
}
