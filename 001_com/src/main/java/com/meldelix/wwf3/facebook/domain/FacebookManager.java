/*
 * Declares the app's Facebook operations: SDK setup and activation, session and token state, login
 * and logout, friend and user lookups, permission checks and requests, friend invites and event
 * logging. Asynchronous results come back through this package's listener interfaces, or through a
 * FacebookCallback for dialog-based invites. onActivityResult is the hook through which activity
 * results are handed in.
 */
package com.meldelix.wwf3.facebook.domain;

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
    void activateApp(Activity activity);

    void clearSession(Context context);

    String getAccessToken();

    FacebookUser getCurrentFacebookUser();

    void getFacebookAppFriends(FacebookListener listener);

    void getInviteableFriends(FacebookListener listener);

    void getPublicFacebookUser(long facebookId, FacebookUserListener listener);

    void hasPermission(@NonNull String permission, FacebookPermissionListener listener);

    void init(@NonNull Context context, @NonNull String appId, @Nullable Object extra);

    /**
     * Filter-based invite overload; its outcome arrives as a GameRequestDialog.Result through the
     * nullable Facebook SDK callback.
     */
    void inviteFriends(
        @NonNull Activity activity,
        @Nullable String title,
        @Nullable String message,
        @NonNull GameRequestContent.Filters filters,
        @Nullable FacebookCallback<GameRequestDialog.Result> callback);

    /**
     * Explicit-recipient overload that reports through the simpler FacebookListener, which may be
     * null.
     */
    void inviteFriends(
        @NonNull Activity activity,
        @NonNull List<String> recipients,
        @Nullable String title,
        @Nullable String message,
        @Nullable FacebookListener listener);

    boolean isFacebookAttached();

    boolean isIgnoreSSO();

    boolean isInitialized();

    boolean isSessionValid();

    void logEvent(String eventName);

    void login(@NonNull Activity activity, @NonNull FacebookLoginListener listener, String origin);

    void loginWithIdAndAccessToken(@NonNull Context context, long facebookId, @NonNull String accessToken, @NonNull FacebookLoginListener listener);

    void logout(@NonNull Context context, @NonNull FacebookListener listener);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void refreshCurrentUserInfo(Context context, FacebookListener listener);

    /**
     * Same as the two-argument form, with an added forceRefresh flag.
     */
    void refreshCurrentUserInfo(Context context, FacebookListener listener, boolean forceRefresh);

    void requestPermission(Activity activity, String permission, FacebookPermissionListener listener);

    void setFacebookAttached(boolean attached);

    void setIgnoreSSO(boolean ignoreSSO);
}
