/*
 * Contract for the app's Facebook integration: SDK setup and activation, activity-result
 * forwarding, login, permissions and logout, session and user lookup, and social calls for
 * friends, sharing and game-request invites. Asynchronous outcomes reach callers through listener
 * callbacks rather than return values. The listener and user types come from the wwf3 single-type
 * imports, which shadow the same-named interfaces in this package. Those local interfaces are
 * therefore not what these methods accept.
 */
package com.meldelix.words2.facebook.domain;
import com.meldelix.wwf3.facebook.domain.FacebookListener;
import com.meldelix.wwf3.facebook.domain.FacebookLoginListener;
import com.meldelix.wwf3.facebook.domain.FacebookPermissionListener;
import com.meldelix.wwf3.facebook.domain.FacebookShareListener;
import com.meldelix.wwf3.facebook.domain.FacebookUser;
import com.meldelix.wwf3.facebook.domain.FacebookUserListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.FacebookCallback;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.widget.GameRequestDialog;

import java.util.List;

public interface FacebookManager {

  // Init
  void init(@NonNull Context context, @NonNull String appId, @Nullable Object initParameter);
  boolean isInitialized();
  void activateApp(Context context);

  // App
  boolean isIgnoreSSO();
  void setIgnoreSSO(boolean ignoreSSO);
  void logEvent(String event);
  void onActivityResult(int requestCode, int resultCode, Intent data);

  // Account
  void login(@NonNull Activity activity, @NonNull FacebookLoginListener listener, String purpose);
  /**
   * Takes a Context rather than an Activity, plus a known id and token, and names the wwf3 login
   * listener in full.
   */
  void loginWithIdAndAccessToken(@NonNull Context context, long facebookId, @NonNull String accessToken, @NonNull com.meldelix.wwf3.facebook.domain.FacebookLoginListener listener);
  void requestPermission(Activity activity, String permission, final FacebookPermissionListener listener);
  void hasPermission(@NonNull String permission, FacebookPermissionListener listener);
  void refreshCurrentUserInfo(Context activity, FacebookListener listener);
  /**
   * Overload that also chooses whether to request the user's email.
   */
  void refreshCurrentUserInfo(Context activity, FacebookListener listener, boolean requestEmail);
  void logout(@NonNull Context context, @NonNull FacebookListener listener);

  void clearSession(Context context);

  FacebookUser getCurrentFacebookUser();
  void getPublicFacebookUser(long facebookId, final FacebookUserListener listener);
  String getAccessToken();
  boolean isSessionValid();
  boolean isFacebookAttached();
  void setFacebookAttached(boolean attached);

  // Social
  void getFacebookAppFriends(FacebookListener listener);

  void getInviteableFriends(FacebookListener listener);
  void getInviteableFriends(FacebookListener listener, List<String> ids);
  void showShareDialog(@NonNull final Activity activity, @Nullable String title, @Nullable String caption,
                       @Nullable String message, @Nullable String pictureUrl,
                       @Nullable final FacebookShareListener shareListener);
  /**
   * Invites explicit user ids and reports through the imported FacebookListener.
   */
  void inviteFriends(@NonNull Activity activity, @NonNull List<String> userIds, @Nullable String title,
                     @Nullable String message, @Nullable FacebookListener listener);

  /**
   * Invites by SDK filter instead of ids and passes the SDK's GameRequestDialog.Result callback
   * straight through.
   */
  void inviteFriends(@NonNull Activity activity, @Nullable String title, @Nullable String message,
                     @NonNull GameRequestContent.Filters filters,
                     @Nullable FacebookCallback<GameRequestDialog.Result> listener);
}
