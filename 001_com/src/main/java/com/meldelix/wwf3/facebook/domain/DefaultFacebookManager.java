/*
 * Manages the app's Facebook session through the Facebook Android SDK. It initializes the SDK,
 * logs in, keeps the user's profile in the "facebook-session" SharedPreferences file and refreshes
 * the access token once per instance. It also sends Graph requests for the own profile, app
 * friends, invitable friends and public profiles, and shows the share and game-request dialogs. A
 * session counts as valid only when a FacebookUser is cached and the SDK's current token is
 * unexpired, and most operations check this first and report failure otherwise. init must run
 * first, because it creates the CallbackManager that login and the dialogs register with, and
 * onActivityResult forwards results to it. Both login paths end in fetchCurrentUser, which parses
 * /me, saves it and then loads app friends before reporting success; status changes go out on the
 * EventBus as FACEBOOK_STATUS_CHANGED.
 */
package com.meldelix.wwf3.facebook.domain;
import com.meldelix.words2.facebook.domain.FacebookManager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bugsnag.android.Bugsnag;
import com.chartboost.heliumsdk.impl.CommonUtils;
import com.chartboost.heliumsdk.impl.FriendsGraphCallback;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.GameRequestContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.GameRequestDialog;
import com.facebook.share.widget.ShareDialog;
import com.meldelix.words2.BaseApplication;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Actions;

/**
 * Registered as an EventBus handler only so that a token refresh deferred while offline can resume
 * on APP_CONNECTED; the public fields below are the state shared by all the SDK callbacks.
 */
@Singleton
public final class DefaultFacebookManager implements FacebookManager, EventBus.IEventHandler {

  private static final String TAG = "DefaultFacebookManager";
  // Permissions request by default
  private static final String PUBLIC_PROFILE = "public_profile";
  private static final String USER_FRIENDS = "user_friends";
  private static final String EMAIL = "email";
  /**
   * Fields asked for on the /me request; parseFacebookUser needs id, first_name and last_name
   * among them and treats email as optional.
   */
  private static final String REQUEST_FIELDS = "id,first_name,last_name,email";
  /**
   * Preference key for the saved Facebook id; readSavedSession treats a missing key, read as -1,
   * as "no saved session".
   */
  public static final String EXTERNAL_USER_ID = "fb_id";
  private static final String METHOD = "method";
  /**
   * One preference file holds the saved profile, the "last_updated" throttle timestamp and the
   * one-time flag below, so clearSession's clear() resets all three together.
   */
  private static final String FB_SHARED_PREF_KEY = "facebook-session";
  /**
   * Set after the first successful token refresh so that the "user should be Facebook
   * authenticated" value is pushed only once until the preferences are cleared.
   */
  private static final String FB_SHARED_PREF_HAS_UPDATED_USER_SHOULD_BE_FACEBOOK_CONNECTED = "has_updated_user_should_be_facebook_connected";


  /**
   * Null until init runs; login, both invite dialogs, the share dialog and onActivityResult all
   * use it.
   */
  @Nullable
  public CallbackManager mCallbackManager;
  /**
   * Cached profile; null means no session. It is filled by readSavedSession and fetchCurrentUser,
   * and cleared by clearSession, logout and the login failure handlers.
   */
  public FacebookUser mFacebookUser;
  public BaseApplication application;
  public boolean ignoreSSO;
  public EventBus mEventBus;
  public Context mAppContext;
  /**
   * Once true, refreshAccessToken returns at once for the rest of this instance's life.
   */
  public boolean mTokenRefreshed;
  /**
   * It's the FB app id of the app.
   */
  @Nullable
  public String appId;
  public AppEventsLogger mLogger;

  public ExceptionLogger mExceptionLogger;

  /**
   * Only stores the dependencies; init must still be called before the SDK, the callback manager
   * or the event logger can be used.
   */
  @Inject
  public DefaultFacebookManager(EventBus eventBus, BaseApplication application, ExceptionLogger exceptionLogger) {
    this.mEventBus = eventBus;
    this.application = application;
    this.mExceptionLogger = exceptionLogger;
  }

  @Override
  public void init(@NonNull Context context, @NonNull String applicationId, @Nullable Object objLock) {
    final long start = System.currentTimeMillis();
    if (TextUtils.isEmpty(applicationId)) {
      throw new IllegalArgumentException("Must provide Facebook App Id");
    }
    mAppContext = context;
    appId = applicationId;
    // Created before any login or dialog can register with it; a later init call replaces it, and
    // earlier registrations stay on the old instance.
    mCallbackManager = CallbackManager.Factory.create();

    FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_ACCESS_TOKENS);

    FacebookSdk.setLegacyTokenUpgradeSupported(true);
    FacebookSdk.sdkInitialize(context, new FacebookSdk.InitializeCallback() {
      @Override
      public void onInitialized() {
        final long end = System.currentTimeMillis();

        // Wakes any thread waiting on objLock once the SDK is ready. This runs before the saved
        // session is read, so a woken thread can still see mFacebookUser unset.
        if (objLock != null) {
          synchronized (objLock) {
            objLock.notifyAll();
          }
        }

        // Must come before isSessionValid, since validity needs the cached user restored from
        // preferences.
        readSavedSession(context.getApplicationContext());
        if (isSessionValid()) {
          setFacebookAttached(true);
        }

        // Does nothing unless the restored session is valid; otherwise it refreshes now or waits
        // for the network.
        refreshAccessToken();
      }
    });

    new AccessTokenTracker() {
      @Override
      public void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken newAccessToken) {
      }
    };

    // logEvent depends on this logger, so events can be logged only after init.
    mLogger = AppEventsLogger.newLogger(context, appId);
    // Checked right after sdkInitialize is started, so it attaches only if a user is already
    // cached and an unexpired token is already current; otherwise the init callback above does the
    // attaching.
    if (getAccessToken() != null) {
      if (isSessionValid()) {
        setFacebookAttached(true);
      }
    }
  }

  /**
   * Refreshes at most once successfully per instance. When there is no network it registers for
   * APP_CONNECTED, and onEventDispatched calls back in here once the network returns.
   */
  public final void refreshAccessToken() {
    if (!mTokenRefreshed && isSessionValid()) {
      if (CurrentDevice.hasActiveNetwork(mAppContext)) {
        AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
          @Override
          public void OnTokenRefreshed(AccessToken accessToken) {
            // Marks success first so that later calls, including ones from APP_CONNECTED, skip the
            // network.
            mTokenRefreshed = true;
            SharedPreferences preferences = mAppContext.getSharedPreferences(FB_SHARED_PREF_KEY, Context.MODE_PRIVATE);
            boolean hasUpdated = preferences.getBoolean(FB_SHARED_PREF_HAS_UPDATED_USER_SHOULD_BE_FACEBOOK_CONNECTED, false);
            // Only on the first refresh after the flag is missing, for example after a fresh
            // install or a clearSession, does this write "1" to the user center and then record
            // that it did.
            if (!hasUpdated) {
              setUserShouldBeFacebookAuthenticated(DefaultFacebookManager.this, true);
              preferences.edit().putBoolean(FB_SHARED_PREF_HAS_UPDATED_USER_SHOULD_BE_FACEBOOK_CONNECTED, true).apply();
            }
          }

          @Override
          public void OnTokenRefreshFailed(FacebookException e) {
            Log.e(TAG, "Could not refresh FB access token", e);
            Bugsnag.notify(new Exception("Could not refresh FB access token", e));
            // A failed refresh drops the whole local session: the SDK is logged out, the
            // preference file is wiped and the cached user is nulled, so isSessionValid becomes
            // false.
            clearSession(mAppContext);
          }
        });
      } else {
        // Refresh access token when app is connected to network
        mEventBus.registerEvent(Event.Type.APP_CONNECTED, this);
      }
    }
  }


  @Override
  public boolean isSessionValid() {
    // Needs both parts: a saved profile without a live token, or a token without a profile, is not
    // a session.
    return mFacebookUser != null && hasValidAccessToken();
  }

  @Override
  public void refreshCurrentUserInfo(Context context, FacebookListener listener) {
    refreshCurrentUserInfo(context, listener, true);
  }

  @Override
  public void refreshCurrentUserInfo(Context context, FacebookListener listener, boolean forceRefresh) {
    if (!forceRefresh) {
      // Check if the last profile is old enough we need to refresh it
      SharedPreferences preferences = context.getSharedPreferences(FB_SHARED_PREF_KEY, Context.MODE_PRIVATE);
      long lastLowsSet = preferences.getLong("last_updated", 0);
      forceRefresh = ((System.currentTimeMillis() - lastLowsSet) > 14400000L);
    }

    if (forceRefresh) {
      // Force a refresh and mark the timestamp out now. Will try again in 4 hours.
      SharedPreferences sp = context.getSharedPreferences(FB_SHARED_PREF_KEY, Context.MODE_PRIVATE);
      SharedPreferences.Editor spe = sp.edit();
      // The timestamp is written before the request, so a failed fetch still holds off the next
      // non-forced attempt for 4 hours.
      spe.putLong("last_updated", System.currentTimeMillis());
      spe.apply();

      fetchCurrentUser(context, listener);
    }
  }

  @Override
  public void getFacebookAppFriends(final FacebookListener listener) {
    if (!isSessionValid()) {
      if (listener != null) {
        listener.onFailure();
      }
      return;
    }

    Bundle parameters = new Bundle();
    parameters.putInt("limit", 1000);
    GraphRequest.Callback graphCallback = new GraphRequest.Callback() {
      // Lives on the callback instance, so it keeps growing across pages because the same instance
      // handles each page.
      List<FacebookFriend> friendsList = new ArrayList<>();

      public void onCompleted(GraphResponse response) {
        // Handle if failed to read or parse
        if (response.getError() != null) {
          if (listener != null) {
            listener.onFailure();
          }
          return;
        }

        // Parse the response
        JSONObject jsonObj = response.getJSONObject();
        if (jsonObj == null) {
          if (listener != null) {
            listener.onFailure();
          }
          return;
        }

        List<FacebookFriend> currentFriendSublist = null;
        // If getJSONArray throws, the sublist stays null and the page adds nothing. If a later
        // entry throws, the entries parsed before it are still kept and the rest of that page is
        // skipped.
        try {
          JSONArray data = jsonObj.getJSONArray("data");
          currentFriendSublist = new ArrayList<>(data.length());
          for (int i = 0; i < data.length(); i++) {
            JSONObject json = data.getJSONObject(i);
            String friendName = json.getString("name");
            final Long friendId = json.getLong("id");
            currentFriendSublist.add(new FacebookFriend(friendId, friendName));
          }
        } catch (Exception e) {
          Log.e(TAG, "Error when parsing app friends information", e);
        }
        if (currentFriendSublist != null) {
          friendsList.addAll(currentFriendSublist);
        }

        // Null on the last page, which ends the loop and reports success.
        GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);
        if (nextRequest != null) {
          nextRequest.setCallback(this);
          nextRequest.executeAsync();
        } else {
          // If the user was cleared while pages were loading, the collected friends are dropped,
          // but the listener still gets onSuccess.
          if (mFacebookUser != null) {
            mFacebookUser.setAppFriends(friendsList);
          }
          if (listener != null) {
            listener.onSuccess();
          }
        }
      }
    };

    GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "me/friends", graphCallback);
    request.setParameters(parameters);
    request.executeAsync();
  }

  /**
   * Publish when an instance of your app becomes activated
   */
  @Override
  public void activateApp(Context context) {
    // The cast assumes the application context is an Application, which is how Android provides
    // it.
    AppEventsLogger.activateApp((Application) context.getApplicationContext(), appId);
  }

  @Override
  public void showShareDialog(Activity activity, @Nullable String title, @Nullable String description,
                              @Nullable String contentUrl, @Nullable String imageUrl,
                              @Nullable final FacebookShareListener listener) {
    // An empty or null image URL becomes a null image, and the content URL is set only when it is
    // non-empty. Title and description are passed as given.
    ShareLinkContent.Builder builder = new ShareLinkContent.Builder()
        .setContentTitle(title)
        .setContentDescription(description)
        .setImageUrl((!TextUtils.isEmpty(imageUrl)) ? Uri.parse(imageUrl) : null);
    if (!TextUtils.isEmpty(contentUrl)) {
      builder.setContentUrl(Uri.parse(contentUrl));
    }

    ShareDialog dialog = new ShareDialog(activity);
    // Without a listener, no callback is registered and the result is not reported. Cancel and
    // error both report a null post id, and only error passes an exception.
    if (listener != null) {
      dialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
          listener.onComplete(result.getPostId(), null);
        }

        @Override
        public void onCancel() {
          listener.onComplete(null, null);
        }

        @Override
        public void onError(FacebookException exception) {
          listener.onComplete(null, exception);
        }
      });
    }
    dialog.show(builder.build());
  }

  @Override
  public void requestPermission(Activity activity, String permission, FacebookPermissionListener listener) {
    // TODO: No implementation yet
  }

  /**
   * Stores "1" or "0" under user_should_be_facebook_authenticated through the user center on a
   * background thread. When no user exists, UserNotFoundException is swallowed and nothing is
   * stored.
   */
  public static void setUserShouldBeFacebookAuthenticated(DefaultFacebookManager defaultFacebookManager, boolean isAuthenticated) {
    final String userShouldBeFbConnectedStringValue = isAuthenticated ? "1" : "0";
    try {
      W2ComponentProvider.get().provideUserCenter().setUserDataObject(
          "user_should_be_facebook_authenticated",
          userShouldBeFbConnectedStringValue,
          null,
          ThreadMode.BackgroundThread);
    } catch (UserNotFoundException ignored) {}
  }


  @Override
  public boolean isIgnoreSSO() {
    return ignoreSSO;
  }

  @Override
  public void setIgnoreSSO(boolean ignore) {
    ignoreSSO = ignore;
  }



  @Override
  public void logout(final Context context, final FacebookListener listener) {
    // Detaches and broadcasts the change at once, before the server call finishes.
    setFacebookAttached(false);

    Bundle params = new Bundle();
    params.putString(METHOD, "auth.expireSession");

    // Whatever the response, the callback clears the local session and writes "0". The listener's
    // failure or success reflects only the server response, since local state is already gone
    // either way.
    GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), null, new GraphRequest.Callback() {
      @Override
      public void onCompleted(GraphResponse response) {
        clearSession(context);
        mFacebookUser = null;
        setUserShouldBeFacebookAuthenticated(DefaultFacebookManager.this, false);
        application.caughtException(new Exception("logout() called"));

        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
            .counter("flows")
            .kingdom("fb_connect")
            .phylum("button")
            .clazz("click_disconnect")
            .build();
        Words2ZTrackHelper.getInstance().logEvent(trackEvent)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), Actions.empty());
        if (listener != null) {
          if (response.getError() != null) {
            listener.onFailure();
          } else {
            listener.onSuccess();
          }
        }
      }
    });

    request.setParameters(params);
    request.executeAsync();
  }

  @Override
  public void onEventDispatched(Event event) {
    if (event.getEventType() == Event.Type.APP_CONNECTED) {
      mEventBus.deregisterEvent(Event.Type.APP_CONNECTED, this);
      refreshAccessToken();
    }
  }

  /**
   * A flag kept apart from isSessionValid; only setFacebookAttached changes it.
   */
  public boolean facebookAttached;
  @Override
  public boolean isFacebookAttached() {
    return facebookAttached;
  }

  @Override
  public void setFacebookAttached(boolean facebookAttached) {
    // Dispatches FACEBOOK_STATUS_CHANGED on every call, even when the value does not change.
    this.facebookAttached = facebookAttached;
    mEventBus.dispatchEvent(new Event(Event.Type.FACEBOOK_STATUS_CHANGED));
  }

  @Override
  public FacebookUser getCurrentFacebookUser() {
    return mFacebookUser;
  }

  @Override
  public String getAccessToken() {
    String accessToken = null;
    if (isSessionValid()) {
      accessToken = AccessToken.getCurrentAccessToken().getToken();
    }
    return accessToken;
  }

  @Override
  public void getInviteableFriends(FacebookListener listener) {
    getInviteableFriends(listener, null);
  }

  /**
   * The ids in toIgnore are left out by the server (excluded_ids, e.g. "['1','2']").
   */
  @Override
  public void getInviteableFriends(FacebookListener listener, List<String> toIgnore) {
    // Example: toIgnore ["42"] becomes excluded_ids "['42']". A null or empty list leaves the
    // parameter out, and the list is handed to FriendsGraphCallback with this manager and the
    // listener.
    final ArrayList<FacebookFriend> friendsList = new ArrayList<>();
    Bundle parameters = new Bundle();
    if (toIgnore != null && !toIgnore.isEmpty()) {
      parameters.putString("excluded_ids", "['" + TextUtils.join("','", toIgnore) + "']");
    }
    parameters.putInt("limit", 1000);

    if (isSessionValid()) {
      GraphRequest.Callback graphCallback = new FriendsGraphCallback(this, listener, friendsList);

      GraphRequest request = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), "/me/invitable_friends", graphCallback);
      request.setParameters(parameters);
      request.executeAsync();
    } else {
      if (listener != null) {
        listener.onFailure();
      }
    }
  }

  @Override
  public void logEvent(String eventName) {
    mLogger.logEvent(eventName);
  }

  @Override
  public void inviteFriends(@NonNull Activity activity, @NonNull List<String> friends, @Nullable String title,
                            @Nullable String message, @Nullable final FacebookListener listener) {
    if (isSessionValid()) {
      GameRequestContent content = new GameRequestContent.Builder()
          .setTitle(title)
          .setMessage(message)
          .setRecipients(friends)
          .setActionType(GameRequestContent.ActionType.TURN).build();

      GameRequestDialog requestDialog = new GameRequestDialog(activity);
      requestDialog.registerCallback(mCallbackManager, new FacebookCallback<GameRequestDialog.Result>() {
        @Override
        public void onSuccess(GameRequestDialog.Result result) {
          CharSequence text = activity.getApplication().getString(R.string.fb_invite_sent);
          Toast toast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT);
          toast.show();
          if (listener != null) {
            listener.onSuccess();
          }
        }

        @Override
        public void onCancel() {
          CharSequence text = activity.getApplication().getString(R.string.fb_invite_cancelled);
          Toast toast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT);
          toast.show();
          if (listener != null) {
            listener.onFailure();
          }
        }

        @Override
        public void onError(FacebookException error) {
          CharSequence text = activity.getApplication().getString(R.string.fb_invite_error);
          Toast toast = Toast.makeText(activity.getApplicationContext(), text, Toast.LENGTH_SHORT);
          toast.show();
          if (listener != null) {
            listener.onFailure();
          }
        }
      });


      requestDialog.show(content);
    } else {
      if (listener != null) {
        listener.onFailure();
      }
    }
  }

  /**
   * Clear the current facebook session stored in the application
   */
  @Override
  public void clearSession(Context context) {
    // Logs out of the SDK so that the current token is dropped. It also clears every key in the
    // preference file, including the throttle timestamp and the one-time flag.
    LoginManager.getInstance().logOut();
    SharedPreferences.Editor editor = context.getSharedPreferences(FB_SHARED_PREF_KEY, Context.MODE_PRIVATE).edit();
    editor.clear();
    editor.apply();
    mFacebookUser = null;
    application.caughtException(new Exception("DefaultFacebookManager.clearSession() called"));
  }

  /**
   * The profile strings read null if they were never written. The user is rebuilt only when an id
   * was saved.
   */
  private void readSavedSession(Context context) {
    SharedPreferences sp = context.getSharedPreferences(FB_SHARED_PREF_KEY, Context.MODE_PRIVATE);
    long fb_id = sp.getLong(EXTERNAL_USER_ID, -1);
    if (fb_id != -1) {
      String firstName = sp.getString("first_name", null);
      String lastName = sp.getString("last_name", null);
      String email = sp.getString(EMAIL, null);
      mFacebookUser = new FacebookUser(fb_id, firstName, lastName, email);
    }
  }

  /**
   * Writes whatever profile is cached when called. With no cached user, apply commits an empty
   * edit and the previously saved values stay, and fetchCurrentUser saves again after parsing a
   * fresh profile.
   */
  public static void saveSession(DefaultFacebookManager manager, final Context context) {
    SharedPreferences sp = context.getSharedPreferences(FB_SHARED_PREF_KEY, Context.MODE_PRIVATE);
    SharedPreferences.Editor spe = sp.edit();
    FacebookUser fbuser = manager.mFacebookUser;
    if (fbuser != null) {
      spe.putLong(EXTERNAL_USER_ID, fbuser.getId());
      spe.putString(EMAIL, manager.mFacebookUser.getEmail());
      spe.putString("first_name", manager.mFacebookUser.getFirstName());
      spe.putString("last_name", manager.mFacebookUser.getLastName());
    }
    spe.apply();
  }

  @Override
  public boolean isInitialized() {
    return FacebookSdk.isInitialized();
  }

  @Override
  public void login(@NonNull final Activity activity, @NonNull final FacebookLoginListener listener, final String source) {
    List<String> permissions = getPermissionsAsList(PUBLIC_PROFILE + "," + USER_FRIENDS + "," + EMAIL);
    LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onSuccess(LoginResult loginResult) {
        // On success the order is: listener told of the initial connect, session saved, the "1"
        // flag written, then the profile fetched. The listener's onSuccess waits for that fetch
        // and its friends load.
        listener.onInitialConnect();
        saveSession(DefaultFacebookManager.this, activity);
        setUserShouldBeFacebookAuthenticated(DefaultFacebookManager.this, true);
        fetchCurrentUser(activity, new FacebookListener() {
          @Override
          public void onFailure() {
            handleLoginFailure(false);
          }

          @Override
          public void onSuccess() {
            listener.onSuccess();

            final int status = LapsedUserManager.sharedInstance().getUserStatus();

            String category;
            String phylum = "facebook";
            String clazz = "account_login";

            // A Java switch on a String throws on null, so source must not be null. "fb_connect"
            // logs button/click_connect with genus "social". Any other source uses the status: 1
            // gives "new", 2 "react", 3 "current" and anything else "", with phylum facebook and
            // class account_login.
            switch (source) {
              case "fb_connect":
                phylum = "button";
                clazz = "click_connect";
                category = "social";
                break;
              default:
                switch (status) {
                  case 1:
                    category = "new";
                    break;
                  case 2:
                    category = "react";
                    break;
                  case 3:
                    category = "current";
                    break;
                  default:
                    category = "";
                    break;
                }
                break;
            }

            // ZT: log the success event
            Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                    .counter("flows")
                    .kingdom(source)
                    .phylum(phylum)
                    .clazz(clazz)
                    .genus(category)
                    .family("success")
                    .build();
            Words2ZTrackHelper.getInstance().logEvent(trackEvent)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), Actions.empty());
          }
        });
      }

      @Override
      public void onCancel() {
        handleLoginFailure(true);
      }

      @Override
      public void onError(FacebookException exception) {
        // Same mapping as on success, but without the status lookup, so sources other than
        // "fb_connect" log an empty genus. The exception text goes in as the value.
        String category = "";
        String phylum = "facebook";
        String clazz = "account_login";
        switch (source) {
          case "fb_connect":
            category = "social";
            phylum = "button";
            clazz = "click_connect";
            break;
          default:
            break;
        }

        // ZT: log the fail event
        Words2ZTrackEvent trackEvent = Words2ZTrackEvent.builder()
                .counter("flows")
                .kingdom(source)
                .phylum(phylum)
                .clazz(clazz)
                .family("fail")
                .genus(category)
                .value(exception.toString())
                .build();
        Words2ZTrackHelper.getInstance().logEvent(trackEvent)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), Actions.empty());

        mExceptionLogger.caughtException(TAG, exception);
        handleLoginFailure(false);
      }

      // Clears the cached user and notifies the listener. It dispatches FACEBOOK_STATUS_CHANGED
      // directly without changing facebookAttached.
      private void handleLoginFailure(boolean wasCancel) {
        mFacebookUser = null;
        application.caughtException(new Exception("DefaultFacebookManager.login() led to handleLoginFailure"));
        if (wasCancel) {
          listener.onCancel();
        } else {
          listener.onFailure();
        }

        mEventBus.dispatchEvent(new Event(Event.Type.FACEBOOK_STATUS_CHANGED));
      }
    });

    // The behavior is set after the callback is registered and just before the login starts, so
    // each login uses the current ignoreSSO value.
    LoginManager.getInstance().setLoginBehavior(isIgnoreSSO() ? LoginBehavior.WEB_ONLY : LoginBehavior.NATIVE_WITH_FALLBACK);
    LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
  }

  @Override
  public void loginWithIdAndAccessToken(@NonNull final Context context, long facebookId, @NonNull String accessToken,
                                        @NonNull final FacebookLoginListener listener) {
    // Drops any existing login, then installs a token built from the given string, init's app id
    // and the user id, with no permissions or dates. The refresh below asks the server to confirm
    // it.
    LoginManager.getInstance().logOut();
    AccessToken.setCurrentAccessToken(new AccessToken(accessToken, appId, Long.toString(facebookId), null, null, null,
        null, null, null, null));
    AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
      @Override
      public void OnTokenRefreshFailed(FacebookException e) {
        handleLoginFailure(e);
      }

      @Override
      public void OnTokenRefreshed(AccessToken token) {
        listener.onInitialConnect();
        setUserShouldBeFacebookAuthenticated(DefaultFacebookManager.this, true);
        fetchCurrentUser(context, new FacebookListener() {
          @Override
          public void onFailure() {
            handleLoginFailure(new Exception("Could not fetch or update current user"));
          }

          @Override
          public void onSuccess() {
            listener.onSuccess();
          }
        });
      }

      private void handleLoginFailure(Exception e) {
        mFacebookUser = null;
        mExceptionLogger.caughtException(TAG, e);
        application.caughtException(new Exception("DefaultFacebookManager.loginWithIdAndAccessToken led to handleLoginFailure"));
        // Only a FacebookOperationCanceledException counts as a cancel. A failed profile fetch
        // passes a plain Exception, so it is reported as onFailure.
        if (e instanceof FacebookOperationCanceledException) {
          listener.onCancel();
        } else {
          listener.onFailure();
        }
      }
    });
  }

  @Override
  public void hasPermission(String name, FacebookPermissionListener listener) {
    // The listener is null-checked only on the no-session branch; with a valid session it must be
    // non-null.
    if (isSessionValid()) {
      Set<String> permissions = AccessToken.getCurrentAccessToken().getPermissions();
      if (permissions.contains(name)) {
        listener.onPermissionGranted();
      } else {
        listener.onPermissionRefused();
      }
    } else {
      if (listener != null) {
        listener.onError("No active session");
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Needs init to have created the callback manager. The host activity must forward its results
    // here for login, share and game-request callbacks to run.
    mCallbackManager.onActivityResult(requestCode, resultCode, data);
  }

  // DO NOT .clear() THIS!!
  public static List<String> getPermissionsAsList(String permissionsStr) {
    // Example: "public_profile, email" becomes ["public_profile", "email"] after trimming.
    // Arrays.asList returns a fixed-size list backed by the array, so clear or add throw
    // UnsupportedOperationException.
    String[] permissions = permissionsStr.split(",");
    for (int i = 0; i < permissions.length; i++) {
      permissions[i] = permissions[i].trim();
    }

    return Arrays.asList(permissions);
  }

  public final boolean hasValidAccessToken() {
    AccessToken accessToken = null;
    // Before the SDK is initialized no token is read, so the result is false.
    if (isInitialized()) {
      accessToken = AccessToken.getCurrentAccessToken();
    }
    return (accessToken != null && !accessToken.isExpired());
  }

  /**
   * Fails at once without a valid token. Otherwise it requests /me, replaces the cached user,
   * saves it and reports success only after getFacebookAppFriends finishes.
   */
  public final void fetchCurrentUser(@NonNull final Context context, final FacebookListener listener) {
    if (!hasValidAccessToken()) {
      if (listener != null) {
        listener.onFailure();
      }
      return;
    }

    Bundle params = CommonUtils.bundleOfString("fields", REQUEST_FIELDS);
    GraphRequest requestMe = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
      @Override
      public void onCompleted(final JSONObject me, GraphResponse response) {
        // On a Graph error it logs a session_stats failure, reports the exception and fails,
        // leaving the cached user unchanged.
        if (response.getError() != null) {
          // Handle error.
          String errorMessage = response.getError().getErrorMessage();
          Words2ZTrackEvent failEvent = Words2ZTrackEvent.builder()
              .counter("session_stats")
              .kingdom("facebook")
              .phylum("connect")
              .clazz("failure")
              .value(errorMessage)
              .build();
          Words2ZTrackHelper.getInstance().logEvent(failEvent)
              .subscribeOn(W2Schedulers.executorScheduler())
              .subscribe(Actions.empty(), Actions.empty());
          mExceptionLogger.caughtException(TAG, response.getError().getException());
          if (listener != null) {
            listener.onFailure();
          }
          return;
        }

        try {
          // parseFacebookUser returns null when required fields are missing, so a bad response
          // replaces the cached user with null and then fails.
          mFacebookUser = parseFacebookUser(response.getJSONObject());
        } catch (Exception e) {
          Log.e(TAG, "Error parsing user: " + e);
        }

        try {
          if (null != mFacebookUser) {
            saveSession(DefaultFacebookManager.this, context);

            Words2ZTrackEvent successEvent = Words2ZTrackEvent.builder()
                .counter("session_stats")
                .kingdom("facebook")
                .phylum("connect")
                .clazz("success")
                .build();
            Words2ZTrackHelper.getInstance().logEvent(successEvent)
                .subscribeOn(W2Schedulers.executorScheduler())
                .subscribe(Actions.empty(), Actions.empty());
            Words2ZTrackHelper.getInstance()
                .ztAssociateFBProfileFetch(
                    "fb_connect",
                    String.valueOf(mFacebookUser.getId())
                );
            // Success depends on the friends load too, so a friends failure fails the whole fetch
            // even though the profile is already saved.
            getFacebookAppFriends(new FacebookListener() {

              @Override
              public void onFailure() {
                if (listener != null) {
                  listener.onFailure();
                }
              }

              @Override
              public void onSuccess() {
                if (listener != null) {
                  listener.onSuccess();
                }
              }

            });
          } else {
            if (listener != null) {
              listener.onFailure();
            }
          }
        } catch (Exception e) {
          if (listener != null) {
            listener.onFailure();
          }
        }
      }
    });
    requestMe.setParameters(params);
    requestMe.executeAsync();
  }

  /**
   * id, first_name and last_name are required. email uses optString, which returns "" when absent.
   * Any exception, including a null userJson, is logged and turns into a null result.
   */
  public static FacebookUser parseFacebookUser(JSONObject userJson) {
    FacebookUser facebookUser;
    try {
      String firstName = userJson.getString("first_name");
      String lastName = userJson.getString("last_name");
      final Long facebookId = userJson.getLong("id");
      String email = userJson.optString(EMAIL); // in case the email is not there
      facebookUser = new FacebookUser(facebookId, firstName, lastName, email);
    } catch (Exception e) {
      Log.e(TAG, "Error when parsing my facebook information", e);
      facebookUser = null;
    }

    return facebookUser;
  }

  @Override
  public void getPublicFacebookUser(final long facebookId, final FacebookUserListener listener) {
    if (!isSessionValid()) {
      if (listener != null) {
        listener.onFailure(facebookId);
      }
      return;
    }

    String graphPath = CommonUtils.concatLong("/", facebookId);
    GraphRequest userProfileRequest = GraphRequest.newGraphPathRequest(AccessToken.getCurrentAccessToken(), graphPath, new GraphRequest.Callback() {

      private void notifyFailure() {
        if (listener != null) {
          listener.onFailure(facebookId);
        }
      }

      @Override
      public void onCompleted(GraphResponse response) {

        if (response.getError() != null) {
          // Handle error.
          response.getError().getErrorMessage();
          notifyFailure();
          return;
        }

        try {
          FacebookUser user = parseFacebookUser(response.getJSONObject());

          if (user == null) {
            notifyFailure();
          } else {
            if (listener != null) {
              listener.onSuccess(user);
            }
          }
        } catch (Exception e) {
          e.getMessage();
          notifyFailure();
        }
      }
    });
    userProfileRequest.executeAsync();
  }

  @Override
  public void inviteFriends(@NonNull Activity activity, @Nullable String title, @Nullable String message, @NonNull GameRequestContent.Filters filters, @Nullable FacebookCallback<GameRequestDialog.Result> facebookCallback) {
    // Without a valid session, the callback, if given, receives a FacebookAuthorizationException
    // instead of a dialog being shown.
    if (isSessionValid()) {
      GameRequestContent content = new GameRequestContent.Builder()
          .setTitle(title)
          .setMessage(message)
          .setFilters(filters).build();

      GameRequestDialog requestDialog = new GameRequestDialog(activity);
      requestDialog.registerCallback(mCallbackManager, facebookCallback);

      requestDialog.show(content);
    } else {
      if (facebookCallback != null) {
        facebookCallback.onError(new FacebookAuthorizationException());
      }
    }
  }
}
