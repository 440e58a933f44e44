/*
 * Wraps the Facebook SDK behind the FacebookManager interface as one injected singleton. init()
 * starts the SDK, restores the cached user from the private "facebook-session" preferences, and
 * refreshes the access token once per process; if the device is offline, it retries when an
 * APP_CONNECTED event arrives. Login, token-based login, friend lists, invites and sharing go
 * through Graph API requests or SDK dialogs, and report back through listener callbacks. A session
 * counts as valid only when currentUser is set and the SDK holds an unexpired token, so
 * fetchCurrentUser is what turns a fresh token into a usable session. init() must run first,
 * because context, appId, callbackManager and appEventsLogger are set there, and the host activity
 * must forward onActivityResult so that dialog results reach their callbacks.
 */
package com.meldelix.words2.facebook.domain;

import android.app.Activity;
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

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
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
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.ThreadMode;
import com.meldelix.words2.common.schedulers.W2Schedulers;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.functions.Actions;

/**
 * Registers itself on the event bus only while it waits for connectivity before a token refresh,
 * and deregisters after the first APP_CONNECTED event.
 */
@Singleton
public final class DefaultFacebookManager implements EventBus.IEventHandler, FacebookManager {
  /**
   * Tag shared by the Android log calls and by the exception logger reports in this class.
   */
  static final String logTag = "DefaultFacebookManager";

  /**
   * The context given to init; the token refresh callbacks later use it to check the network and
   * to reach the session preferences.
   */
  private Context context;
  /**
   * Passed to AppEventsLogger and activateApp, and used as the application id of the token that
   * loginWithIdAndAccessToken builds.
   */
  private String appId;

  /**
   * When true, login uses WEB_ONLY instead of NATIVE_WITH_FALLBACK, so the installed Facebook app
   * is not used for sign-in.
   */
  private boolean ignoreSSO;
  /**
   * Created in init; validity checks here instead read the SDK's current token on every call
   * through isAccessTokenValid.
   */
  private AccessTokenTracker accessTokenTracker;
  /**
   * One manager shared by the login, game request and share dialogs; onActivityResult feeds it,
   * and it routes each result to the callback registered for that dialog.
   */
  private CallbackManager callbackManager;
  /**
   * Bound to appId in init, so logEvent requires init to have run first.
   */
  private AppEventsLogger appEventsLogger;

  /**
   * Set only by a successful refresh, so a failed or deferred attempt leaves it false and a later
   * APP_CONNECTED event can try again.
   */
  private boolean sessionRefreshed;

  EventBus eventBus;

  BaseApplication baseApplication;

  ExceptionLogger exceptionLogger;

  /**
   * UI-facing connection flag, separate from isSessionValid; init sets it when a valid session
   * exists, and logout clears it before its request completes.
   */
  protected boolean facebookAttached;

  /**
   * Cached profile; null means no session, whatever the SDK token says. init, login and
   * fetchCurrentUser set it, and failures, logout and clearSession null it.
   */
  FacebookUser currentUser;

  /**
   * Only stores collaborators; no SDK work happens until init is called.
   */
  @Inject
  DefaultFacebookManager(EventBus eventBus, BaseApplication baseApplication, ExceptionLogger exceptionLogger) {
    this.eventBus = eventBus;
    this.baseApplication = baseApplication;
    this.exceptionLogger = exceptionLogger;
  }

  /**
   * The SDK callback notifies objectToLockOn, so a caller that calls wait() on that same monitor
   * can block until the SDK is ready. Everything after sdkInitialize runs before that callback may
   * have fired.
   */
  @Override
  public final void init(final @NonNull Context context, final @NonNull String appId, final @Nullable Object objectToLockOn) {
    // A null or empty appId is rejected before any field is set.
    if (TextUtils.isEmpty(appId)) {
      throw new IllegalArgumentException("Must provide Facebook App Id");
    }
    this.context = context;
    this.appId = appId;
    this.callbackManager = CallbackManager.Factory.create();

    // Lets the SDK load access tokens stored in its legacy cache format.
    FacebookSdk.setLegacyTokenUpgradeSupported(true);

    FacebookSdk.sdkInitialize(context, new FacebookSdk.InitializeCallback() {
      @Override
      public final void onInitialized() {
        // Let init() callers know it's complete
        if (objectToLockOn != null) {
          // Waiting threads are woken before the user is restored below, so a woken caller can
          // briefly see currentUser null and isSessionValid false.
          synchronized (objectToLockOn) {
            objectToLockOn.notifyAll();
          }
        }

        // The same private file that login and fetchCurrentUser write and clearSession wipes.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(
            "facebook-session",
            Context.MODE_PRIVATE);

        // Restore user information
        long fb_id = prefs.getLong("fb_id", -1);
        // -1 is the default when no user was stored, for example after clearSession; missing name
        // or email entries are restored as null.
        if (fb_id != -1) {
          String firstName = prefs.getString("first_name", null);
          String lastName = prefs.getString("last_name", null);
          String email = prefs.getString("email", null);
          currentUser = new FacebookUser(fb_id, firstName, lastName, email);
        }
        // The restored user counts as attached only if the SDK also holds an unexpired token.
        if (isSessionValid()) {
          setFacebookAttached(true);
        }

        // Runs after the restore because refreshSessionIfNeeded does nothing unless isSessionValid
        // is already true.
        refreshSessionIfNeeded();
      }
    });

    accessTokenTracker = new AccessTokenTracker() {
      @Override
      public void onCurrentAccessTokenChanged(
          AccessToken oldAccessToken,
          AccessToken currentAccessToken) {
      }
    };

    // Events logged through logEvent are attributed to this appId.
    appEventsLogger = AppEventsLogger.newLogger(context, appId);

    // This check may run before onInitialized restores the user, in which case isSessionValid() is
    // false and onInitialized sets attached once the user is restored.
    if (getAccessToken() != null && isSessionValid()) {
      // getAccessToken is non-null only when isSessionValid holds, so both conditions test the
      // same state.
      setFacebookAttached(true);
    }
  }

  /**
   * Does nothing once a refresh has succeeded or while there is no valid session. Online, it
   * starts an async token refresh; offline, it waits for the next APP_CONNECTED event and tries
   * again.
   */
  private void refreshSessionIfNeeded() {
    // We don't need to refresh the access token multiple times while an instance of the app is
    // running.  Thus we make sure that is only called once per instance.
    if (!sessionRefreshed && isSessionValid()) {
      // Deferring avoids starting a refresh, whose failure path clears the whole session, while
      // there is no active network.
      if (CurrentDevice.hasActiveNetwork(context)) {
        AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
          @Override
          public final void OnTokenRefreshed(AccessToken accessToken) {
            // The only place that sets this flag, so at most one refresh succeeds per process.
            sessionRefreshed = true;

            SharedPreferences prefs = context.getSharedPreferences(
                "facebook-session",
                Context.MODE_PRIVATE);

            // Mark the user as Facebook authenticated on the server once
            if (!prefs.getBoolean("has_updated_user_should_be_facebook_connected", false)) {
              try {
                // If no app user exists, the exception is swallowed and the server mark is
                // skipped, but the flag below is still written.
                W2ComponentProvider.get().provideUserCenter().setUserDataObject(
                  "user_should_be_facebook_authenticated",
                  "1",
                  null,
                  ThreadMode.BackgroundThread);
              } catch (UserNotFoundException e) {

              }

              prefs.edit().putBoolean("has_updated_user_should_be_facebook_connected", true)
                .apply();
            }
          }

          @Override
          public final void OnTokenRefreshFailed(FacebookException e) {
            Log.e(logTag, "Could not refresh FB access token", e);

            // The exception is reported only when a Crashlytics instance exists.
            if (Crashlytics.getInstance() != null) {
              Crashlytics.getInstance();
              Crashlytics.logException(new Exception("Could not refresh FB access token",
                  e));
            }

            // A failed refresh logs out of the SDK and deletes the stored user, so isSessionValid
            // becomes false from here on.
            clearSession(context);
          }
        });
      } else {
        // onEventDispatched removes this registration after the first matching event.
        eventBus.registerEvent(Event.Type.APP_CONNECTED, this);
      }
    }
  }

  @Override
  public final void onEventDispatched(Event event) {
    // Only APP_CONNECTED is handled. Deregistering before the retry means that, if the device is
    // still offline, refreshSessionIfNeeded registers once again instead of stacking handlers.
    if (event.getEventType() == Event.Type.APP_CONNECTED) {
      // We try to refresh the user session when they go from offline to online.
      // Turn off subsequent listening.
      eventBus.deregisterEvent(Event.Type.APP_CONNECTED, this);
      refreshSessionIfNeeded();
    }
  }

  @Override
  public final boolean isInitialized() {
    return FacebookSdk.isInitialized();
  }

  @Override
  public final void setFacebookAttached(boolean facebookAttached) {
    // Dispatches FACEBOOK_STATUS_CHANGED on every call, even when the value does not change.
    this.facebookAttached = facebookAttached;
    eventBus.dispatchEvent(new Event(Event.Type.FACEBOOK_STATUS_CHANGED));
  }

  @Override
  public final boolean isFacebookAttached() {
    return this.facebookAttached;
  }

  @Override
  public final void setIgnoreSSO(boolean ignoreSSO) {
    this.ignoreSSO = ignoreSSO;
  }

  @Override
  public final boolean isIgnoreSSO() {
    return ignoreSSO;
  }

  /**
   * Registers a login callback on the shared callbackManager, picks the login behavior and starts
   * the SDK login. The result arrives only once the host activity forwards onActivityResult. A
   * source of "fb_connect" selects the connect-button analytics; any other source counts as an
   * account login.
   */
  @Override
  public final void login(@NonNull final Activity activity,
                           @NonNull final FacebookLoginListener listener,
                           final String source) {
    // "public_profile,user_friends,email" becomes [public_profile, user_friends, email].
    List<String> permissionList = getPermissionsAsList("public_profile,user_friends,email");

    LoginManager.getInstance().registerCallback(callbackManager,
        new FacebookCallback<LoginResult>() {
          @Override
          public final void onSuccess(LoginResult loginResult) {
            // Fires before the profile is fetched, so the listener hears about the connection
            // before onSuccess or onFailure.
            listener.onInitialConnect();

            SharedPreferences prefs =
                activity.getSharedPreferences(
                    "facebook-session",
                    Context.MODE_PRIVATE);

            // Save the current user's information to preferences
            SharedPreferences.Editor editor = prefs.edit();

            // currentUser still holds any previously cached profile here; fetchCurrentUser below
            // writes the fresh one.
            if (currentUser != null) {
              editor.putLong("fb_id", currentUser.getId());
              editor.putString("email", currentUser.getEmail());
              editor.putString("first_name", currentUser.getFirstName());
              editor.putString("last_name", currentUser.getLastName());
            }

            editor.apply();

            try {
              // Marks the app user on the server as Facebook-authenticated; without an app user,
              // the exception is swallowed.
              W2ComponentProvider.get().provideUserCenter().setUserDataObject(
                "user_should_be_facebook_authenticated",
                "1",
                null,
                ThreadMode.BackgroundThread);
            } catch (UserNotFoundException e) {

            }

            // Login success is reported only after both the profile and the app friends have
            // loaded; if either fails, the path is the same as a login error without the
            // analytics.
            fetchCurrentUser(activity, new FacebookListener() {
              @Override
              public void onSuccess() {
                listener.onSuccess();

                // Lapsed user status: 1 new, 2 reactivated, 3 current
                int userStatus = LapsedUserManager.sharedInstance().getUserStatus();
                // For example, source "fb_connect" gives button/click_connect/social; any other
                // source with status 2 gives facebook/account_login/react; an unlisted status
                // leaves genus empty.
                boolean fromConnectButton = source.equals("fb_connect");
                String genus = "";
                if (fromConnectButton) {
                  genus = "social";
                } else {
                  switch (userStatus) {
                    case 1:
                      genus = "new";
                      break;
                    case 2:
                      genus = "react";
                      break;
                    case 3:
                      genus = "current";
                      break;
                    default:
                      break;
                  }
                }

                Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                    .counter("flows")
                    .kingdom(source)
                    .phylum(fromConnectButton ? "button" : "facebook")
                    .clazz(fromConnectButton ? "click_connect" : "account_login")
                    .genus(genus)
                    .family("success")
                    .build();

                // Fire-and-forget on the executor scheduler; both subscriber actions are empty, so
                // the result and any error are ignored.
                Words2ZTrackHelper.getInstance()
                    .logEvent(event)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), Actions.empty());
              }

              @Override
              public void onFailure() {
                handleLoginFailure(false);
              }
            });
          }

          @Override
          public final void onCancel() {
            // A cancelled SDK login reaches the listener as onCancel rather than onFailure.
            handleLoginFailure(true);
          }

          @Override
          public final void onError(com.facebook.FacebookException exception) {

            // Mirrors the success event, with family "fail", and the exception text as value; for
            // the connect button genus is "social", otherwise empty.
            Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                    .counter("flows")
                    .kingdom(source)
                    .phylum(source.equals("fb_connect") ? "button" : "facebook")
                    .clazz(source.equals("fb_connect") ? "click_connect" : "account_login")
                    .family("fail")
                    .genus(source.equals("fb_connect") ? "social" : "")
                    .value(exception.toString())
                    .build();

            Words2ZTrackHelper.getInstance()
                    .logEvent(event)
                    .subscribeOn(W2Schedulers.executorScheduler())
                    .subscribe(Actions.empty(), Actions.empty());

            Answers.getInstance().logCustom(new CustomEvent("LoginFailure")
                .putCustomAttribute("ErrorCode", exception.toString()));

            exceptionLogger.caughtException(logTag, exception);

            handleLoginFailure(false);
          }

          // Nulls currentUser, so isSessionValid turns false, and reports the failure to the app.
          // It then tells the listener whether the login was cancelled, and dispatches
          // FACEBOOK_STATUS_CHANGED without changing facebookAttached.
          private void handleLoginFailure(boolean isCancelled) {
            currentUser = null;

            baseApplication.caughtException(new Exception("DefaultFacebookManager.login() led to handleLoginFailure"));

            // Handle error cases here
            if (isCancelled) {
              listener.onCancel();
            } else {
              listener.onFailure();
            }

            eventBus.dispatchEvent(new Event(Event.Type.FACEBOOK_STATUS_CHANGED));
          }
        }
    );
    // Set just before the login call so that it applies to this attempt; WEB_ONLY skips the native
    // Facebook app.
    LoginManager.getInstance().setLoginBehavior(isIgnoreSSO() ? LoginBehavior.WEB_ONLY : LoginBehavior.NATIVE_WITH_FALLBACK);
    LoginManager.getInstance().logInWithReadPermissions(activity, permissionList);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The only route by which login, game request and share dialog results reach the callbacks
    // registered on callbackManager.
    callbackManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public final void refreshCurrentUserInfo(Context context, FacebookListener listener) {
    // Always forces a refresh, ignoring the four-hour cache window.
    refreshCurrentUserInfo(context, listener, true);
  }

  /**
   * With forceInvalidate false, refreshes only once more than 14,400,000 ms have passed since
   * last_updated. For example, 5 h elapsed (18,000,000 ms) refreshes, while 3 h (10,800,000 ms)
   * returns without ever calling the listener.
   */
  @Override
  public final void refreshCurrentUserInfo(Context context,
                                           FacebookListener listener,
                                           boolean forceInvalidate) {
    // Check if it's time to invalidate the cache
    if (!forceInvalidate) {
      SharedPreferences lastUpdateSharedPreferences =
          context.getSharedPreferences(
              "facebook-session",
              Context.MODE_PRIVATE);

      // A missing key reads as 0, so elapsed is the full epoch time and the first call always
      // refreshes.
      long lastUpdated = lastUpdateSharedPreferences.getLong(
          "last_updated", 0);
      long now = System.currentTimeMillis();
      long elapsed = now - lastUpdated;
      // Four hours
      forceInvalidate = elapsed > 14400000L;
    }

    if (!forceInvalidate) {
      return;
    }

    // Record the time of this refresh
    SharedPreferences.Editor editor =
        context
            .getSharedPreferences(
                "facebook-session",
                Context.MODE_PRIVATE).edit();
    // Stamped before the fetch, so a failed fetch still holds off non-forced refreshes for the
    // next four hours.
    editor.putLong("last_updated", System.currentTimeMillis());
    editor.apply();

    // Make calls to Facebook API to update user's information
    fetchCurrentUser(context, listener);
  }

  /**
   * Walks every page of me/friends, collecting into one list; on the last page it stores the list
   * on currentUser and calls onSuccess. An error or empty body on any page calls onFailure
   * instead.
   */
  @Override
  public final void getFacebookAppFriends(final FacebookListener listener) {
    if (!isSessionValid()) {
      if (listener != null) {
        listener.onFailure();
      }
      return;
    }
    Bundle params = new Bundle();
    // Requests up to 1000 friends per page.
    final int limit = 1000;
    params.putInt("limit", limit);

    // Captured by the callback, which is reused for every page, so all pages append into this one
    // list.
    final List<FacebookFriend> friends = new ArrayList<>();

    GraphRequest.Callback callback = new GraphRequest.Callback() {
      @Override
      public void onCompleted(GraphResponse response) {
        // An error on a later page discards the pages already gathered, and currentUser's friends
        // stay as they were.
        if (response.getError() != null) {
          if (listener != null) {
            listener.onFailure();
          }
          return;
        }

        JSONObject result = response.getJSONObject();
        if (result == null) {
          if (listener != null) {
            listener.onFailure();
          }
          return;
        }

        friends.addAll(parseAppFriends(result));

        // Null on the last page, which ends the walk.
        GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);

        if (nextRequest != null) {
          nextRequest.setCallback(this);
          nextRequest.executeAsync();
        } else {
          // If the user was cleared during paging, the list is dropped, yet the listener still
          // gets onSuccess.
          if (currentUser != null) {
            currentUser.setAppFriends(friends);
          }
          if (listener != null) {
            listener.onSuccess();
          }
        }
      }
    };

    GraphRequest request = GraphRequest.newGraphPathRequest(
        AccessToken.getCurrentAccessToken(),
        "me/friends",
        callback
    );
    request.setParameters(params);
    request.executeAsync();
  }

  @Override
  public final void logout(final Context context, final FacebookListener listener) {
    // Runs before the request, so the UI sees the disconnect even if the expire call fails.
    setFacebookAttached(false);

    Bundle params = new Bundle();
    // Sends a Graph request with no path, carrying the auth.expireSession method as a parameter.
    params.putString("method", "auth.expireSession");

    GraphRequest request = GraphRequest.newGraphPathRequest(
        AccessToken.getCurrentAccessToken(),
        null,
        new GraphRequest.Callback() {
          @Override
          public void onCompleted(GraphResponse response) {
            // Local cleanup runs whether or not the response carries an error; only the listener
            // is told the difference.
            clearSession(context);
            currentUser = null;
            try {
              // Sets the server flag back to "0", undoing the "1" written on login.
              W2ComponentProvider.get().provideUserCenter().setUserDataObject(
                  "user_should_be_facebook_authenticated",
                  "0",
                  null,
                  ThreadMode.BackgroundThread);
            } catch (UserNotFoundException e) {

            }
            baseApplication.caughtException(new Exception("logout() called"));

            Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                    .counter("flows")
                    .kingdom("fb_connect")
                    .phylum("button")
                    .clazz("click_disconnect")
                    .build();

            Words2ZTrackHelper.getInstance()
                    .logEvent(event)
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
        }
    );
    request.setParameters(params);
    request.executeAsync();
  }

  @Override
  public final FacebookUser getCurrentFacebookUser() {
    return currentUser;
  }

  @Override
  public final void activateApp(Context context) {
    // Uses the appId stored by init.
    AppEventsLogger.activateApp(context, appId);
  }

  @Override
  public final void logEvent(String eventName) {
    appEventsLogger.logEvent(eventName);
  }

  @Override
  public final boolean isSessionValid() {
    // Both parts are needed: an unexpired SDK token without a fetched profile does not count as a
    // session.
    return currentUser != null && isAccessTokenValid();
  }

  /**
   * Checks if the Access Token is valid.
   *
   * Requires FacebookSDK to be initialized to properly do the FB check.
   * Otherwise default to returning false.
   *
   * @return TRUE if valid. FALSE if not initialized or not valid.
   */
  private boolean isAccessTokenValid() {
    // Before the SDK is initialized, this reads as no token.
    AccessToken token = isInitialized() ? AccessToken.getCurrentAccessToken() : null;
    return token != null && !token.isExpired();
  }

  @Override
  public final String getAccessToken() {
    // The current token is non-null here because isSessionValid has just checked it.
    return isSessionValid() ? AccessToken.getCurrentAccessToken().getToken() : null;
  }

  @Override
  public final void clearSession(final Context context) {
    // Logs out of the SDK first, then wipes every key in the session file, including fb_id,
    // last_updated and the one-time server flag. facebookAttached is left unchanged and no event
    // is dispatched.
    LoginManager.getInstance().logOut();

    SharedPreferences.Editor editor =
        context
            .getSharedPreferences(
                "facebook-session",
                Context.MODE_PRIVATE).edit();
    editor.clear();
    editor.apply();
    currentUser = null;
    baseApplication.caughtException(new Exception("DefaultFacebookManager.clearSession() called"));
  }

  /**
   * Needs only a valid SDK token, not currentUser, since this method is what fills currentUser.
   * The chain is: me request, parse, persist to preferences, analytics, app friends, then the
   * listener.
   */
  final void fetchCurrentUser(final Context context, final FacebookListener listener) {
    // Check if token is valid
    if (!isAccessTokenValid()) {
      if (listener != null) {
        listener.onFailure();
      }
      return;
    }

    // Make call to Facebook API to update user's information
    Bundle params = new Bundle();
    // Only these four fields are requested; email is read as optional by the parser.
    params.putString("fields", "id,first_name,last_name,email");
    GraphRequest request = GraphRequest.newMeRequest(
        AccessToken.getCurrentAccessToken(),
        new GraphRequest.GraphJSONObjectCallback() {
          @Override
          public final void onCompleted(JSONObject jsonObject, GraphResponse response) {
            // On a Graph error, the failure is reported to analytics and the loggers, and
            // currentUser keeps its previous value.
            if (response.getError() != null) {
              Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                      .counter("session_stats")
                      .kingdom("facebook")
                      .phylum("connect")
                      .clazz("failure")
                      .value(response.getError().getErrorMessage())
                      .build();

              Words2ZTrackHelper.getInstance()
                      .logEvent(event)
                      .subscribeOn(W2Schedulers.executorScheduler())
                      .subscribe(Actions.empty(), Actions.empty());

              Answers.getInstance().logCustom(new CustomEvent("LoginFailure")
                  .putCustomAttribute("ErrorCode", response.getError().getException().toString()));

              exceptionLogger.caughtException(logTag, response.getError().getException());

              if (listener != null) {
                listener.onFailure();
              }
              return;
            }

            try {
              // parseFacebookUser returns null when a required field is missing, so a malformed
              // response replaces the previous user with null.
              currentUser = parseFacebookUser(response.getJSONObject());
            } catch (Exception e) {
              Log.e(logTag, "Error parsing user: " + e);
            }

            try {
              if (currentUser == null) {
                if (listener != null) {
                  listener.onFailure();
                }
                return;
              }

              // Persisted so that init can restore the user on the next launch before any network
              // call.
              SharedPreferences.Editor editor =
                  context
                      .getSharedPreferences(
                          "facebook-session",
                          Context.MODE_PRIVATE).edit();
              if (currentUser != null) {
                editor.putLong("fb_id", currentUser.getId());
                editor.putString("email", currentUser.getEmail());
                editor.putString("first_name", currentUser.getFirstName());
                editor.putString("last_name", currentUser.getLastName());
              }
              editor.apply();

              Words2ZTrackEvent event = Words2ZTrackEvent.builder()
                  .counter("session_stats")
                  .kingdom("facebook")
                  .phylum("connect")
                  .clazz("success")
                  .build();
              Words2ZTrackHelper.getInstance()
                  .logEvent(event)
                  .subscribeOn(W2Schedulers.executorScheduler())
                  .subscribe(Actions.empty(), Actions.empty());

              // Links the Facebook id to the analytics profile under the "fb_connect" source.
              Words2ZTrackHelper.getInstance().ztAssociateFBProfileFetch("fb_connect", String.valueOf(currentUser.getId()));

              // Get App Friends and then invoke listener
              getFacebookAppFriends(new FacebookListener() {
                @Override
                public void onSuccess() {
                  if (listener != null) {
                    listener.onSuccess();
                  }
                }

                @Override
                public void onFailure() {
                  if (listener != null) {
                    listener.onFailure();
                  }
                }
              });
            } catch (Exception e) {
              // Any exception while persisting, logging or starting the friends fetch becomes
              // onFailure, while the parsed currentUser stays set.
              if (listener != null) {
                listener.onFailure();
              }
            }
          }
        }
    );
    request.setParameters(params);
    request.executeAsync();
  }

  /**
   * first_name, last_name and id are required, and any missing one yields null instead of an
   * exception; a missing email becomes an empty string through optString.
   */
  private static FacebookUser parseFacebookUser(JSONObject meResponse) {
    FacebookUser newUser;
    try {
      String firstName = meResponse.getString("first_name");
      String lastName = meResponse.getString("last_name");
      // org.json's getLong also accepts a numeric string, such as an id sent as "123".
      Long id = meResponse.getLong("id");
      String email = meResponse.optString("email");
      newUser = new FacebookUser(id, firstName, lastName, email);

    } catch (Exception e) {
      Log.e(logTag, "Error when parsing my facebook information", e);
      newUser = null;
    }

    return newUser;
  }

  /**
   * Reads the "data" array into friends with name and id. An entry missing a field stops the loop
   * and returns the entries parsed so far; a missing "data" array returns null.
   */
  private static List<FacebookFriend> parseAppFriends(JSONObject jsonFriends) {
    List<FacebookFriend> friends = null;
    try {
      final JSONArray data = jsonFriends.getJSONArray("data");
      final int numFriends = data.length();
      friends = new ArrayList<FacebookFriend>(numFriends);

      for (int i = 0; i < numFriends; i++) {
        final JSONObject friend = data.getJSONObject(i);
        final String name = friend.getString("name");
        final Long id = friend.getLong("id");
        friends.add(new FacebookFriend(id, name));
      }
    } catch (Exception e) {
      Log.e(logTag, "Error when parsing app friends information", e);
    }
    return friends;
  }

  /**
   * Splits on commas and trims each part. For example, "a, b" gives [a, b]; "a,,b" keeps an empty
   * entry; "a,b," drops the trailing empty one, as String.split does. The returned list is
   * fixed-size, being backed by the array.
   */
  public static List<String> getPermissionsAsList(String PERMISSIONS) {
    String[] permissionsArray = PERMISSIONS.split(",");
    for (int i = 0; i < permissionsArray.length; i++) {
      permissionsArray[i] = permissionsArray[i].trim();
    }
    List<String> permissionList = Arrays.asList(permissionsArray);
    return permissionList;
  }

  /**
   * Logs in the user with a specific access token and facebookId.
   * @param context
   * @param facebookId
   * @param accessToken
   * @param listener
   */
  @Override
  public final void loginWithIdAndAccessToken(@NonNull final Context context,
                                              final long facebookId,
                                              @NonNull final String accessToken,
                                              @NonNull final FacebookLoginListener listener) {
    // Clears any existing SDK login so that the token built below replaces it completely.
    LoginManager.getInstance().logOut();

    // Generate an access token using provided id and access token.
    AccessToken.setCurrentAccessToken(
        new AccessToken(
            accessToken,
            appId,
            Long.toString(facebookId),
            null,
            null,
            null,
            null,
            null,
            null,
            null)
    );

    // Request facebook sdk to enrich the access token from the facebook service.
    AccessToken.refreshCurrentAccessTokenAsync(new AccessToken.AccessTokenRefreshCallback() {
      @Override
      public void OnTokenRefreshed(AccessToken accessToken) {
        // Fires once the refresh succeeds, before the profile is fetched.
        listener.onInitialConnect();

        try {
          W2ComponentProvider.get().provideUserCenter().setUserDataObject(
              "user_should_be_facebook_authenticated",
              "1",
              null,
              ThreadMode.BackgroundThread
          );
        } catch (UserNotFoundException e) {

        }

        // Fetch current user.
        fetchCurrentUser(context, new FacebookListener() {
          @Override
          public void onSuccess() {
            listener.onSuccess();
          }

          @Override
          public void onFailure() {
            handleFailure(new Exception("Could not fetch or update current user"));
          }
        });
      }

      @Override
      public void OnTokenRefreshFailed(FacebookException exception) {
        handleFailure(exception);
      }

      private void handleFailure(Exception exception) {
        // Nulls currentUser so isSessionValid turns false, and logs the cause. Only a
        // FacebookOperationCanceledException maps to onCancel; every other exception maps to
        // onFailure.
        currentUser = null;

        Answers.getInstance().logCustom(new CustomEvent("LoginFailure")
                .putCustomAttribute("ErrorCode", exception.toString()));

        exceptionLogger.caughtException(logTag, exception);

        baseApplication.caughtException(new Exception("DefaultFacebookManager.loginWithIdAndAccessToken led to handleLoginFailure"));

        if (exception instanceof FacebookOperationCanceledException) {
          listener.onCancel();
        } else {
          listener.onFailure();
        }
      }
    });
  }

  /**
   * Fetches "/<id>" and needs first_name, last_name and id in the response. onFailure carries the
   * requested id, so one listener shared by several requests can tell them apart.
   */
  @Override
  public final void getPublicFacebookUser(final long facebookUserId,
                                          final FacebookUserListener listener) {
    // Make sure we have valid session
    if (!isSessionValid()) {
      if (listener != null) {
        listener.onFailure(facebookUserId);
      }
      return;
    }

    // Create callback
    final GraphRequest.Callback callback = new GraphRequest.Callback() {
      @Override
      public void onCompleted(GraphResponse response) {
        // A Graph error, an unparsable body and an exception all end in the same onFailure.
        if (response.getError() != null) {
          notifyFailure();
        } else {
          try {
            FacebookUser user = parseFacebookUser(response.getJSONObject());

            if (user != null) {
              if (listener != null) {
                listener.onSuccess(user);
              }
            } else {
              notifyFailure();
            }
          } catch (Exception ex) {
            notifyFailure();
          }
        }
      }

      private void notifyFailure() {
        if (listener != null) {
          listener.onFailure(facebookUserId);
        }
      }
    };

    GraphRequest request = GraphRequest.newGraphPathRequest(
        AccessToken.getCurrentAccessToken(),
        "/" + facebookUserId,
        callback
    );

    request.executeAsync();
  }

  @Override
  public final void hasPermission(String permission, FacebookPermissionListener listener) {
    // Granted or refused is decided from the permission set of the token the SDK currently holds;
    // without a session, onError is reported instead.
    if (isSessionValid()) {
      if (!AccessToken.getCurrentAccessToken().getPermissions().contains(permission)) {
        listener.onPermissionRefused();
      } else {
        listener.onPermissionGranted();
      }
    } else {
      if (listener != null) {
        listener.onError("No active session");
      }
    }
  }

  @Override
  public final void requestPermission(final Activity activity, final String permission, final FacebookPermissionListener listener) {

  }

  /**
   * Each entry needs name, a string id, and picture.data with is_silhouette and url; the first
   * entry missing any of them stops the loop, and earlier entries are kept. A missing "data" array
   * returns null.
   */
  private static List<FacebookFriend> parseNonAppFriends(JSONObject jsonFriends) {
    List<FacebookFriend> friends = null;
    try {
      final JSONArray data = jsonFriends.getJSONArray("data");
      final int numFriends = data.length();
      friends = new ArrayList<FacebookFriend>(numFriends);

      for (int i = 0; i < numFriends; i++) {
        final JSONObject friend = data.getJSONObject(i);
        final String name = friend.getString("name");
        final String id = friend.getString("id");

        JSONObject pictureData = friend.getJSONObject("picture").getJSONObject("data");
        // Fails the entry when the field is missing
        pictureData.getBoolean("is_silhouette");

        String url = pictureData.getString("url");

        friends.add(new FacebookFriend(name, id, url));
      }
    } catch (Exception e) {
      Log.e(logTag, "Error when parsing non app friends information", e);
    }
    return friends;
  }

  /**
   * Walks every page of /me/invitable_friends, appending into the caller's currentList, and on the
   * last page stores that list as currentUser's Facebook friends. The exclusion list, when
   * non-empty, is sent as excluded_ids.
   */
  private void fetchInvitableFriends(
      final List<FacebookFriend> currentList,
      final int limit,
      final List<String> exclusionList,
      final FacebookListener listener) {

    final int actualRequestLimit = 1000;

    Bundle params = new Bundle();

    if (exclusionList != null && exclusionList.size() > 0) {
      // For example, exclusionList [12, 34] gives the string ['12','34'].
      String excludedListString = "[\'" + TextUtils.join("','", exclusionList) + "']";
      if (!TextUtils.isEmpty(excludedListString)) {
        params.putString("excluded_ids", excludedListString);
      }
    }

    params.putInt("limit", actualRequestLimit);

    // Without a session, the listener gets onFailure and no request is sent.
    if (isSessionValid()) {

      final GraphRequest.Callback callback = new GraphRequest.Callback() {
        @Override
        public void onCompleted(GraphResponse response) {
          if (response.getError() != null) {
            if (listener != null) {
              listener.onFailure();
            }
            return;
          }

          JSONObject result = response.getJSONObject();
          if (result == null) {
            if (listener != null) {
              listener.onFailure();
            }
            return;
          }

          // The same callback handles every page, so all pages append to the same currentList.
          currentList.addAll(parseNonAppFriends(result));

          GraphRequest nextRequest = response.getRequestForPagedResults(GraphResponse.PagingDirection.NEXT);

          if (nextRequest != null) {
            nextRequest.setCallback(this);
            nextRequest.executeAsync();
          } else {
            if (currentUser != null) {
              currentUser.setFacebookFriends(currentList);
            }

            if (listener != null) {
              listener.onSuccess();
            }
          }
        }
      };

      GraphRequest request = GraphRequest.newGraphPathRequest(
          AccessToken.getCurrentAccessToken(),
          "/me/invitable_friends",
          callback
      );

      request.setParameters(params);
      request.executeAsync();

    } else {
      if (listener != null) {
        listener.onFailure();
      }
    }
  }

  @Override
  public final void getInviteableFriends(FacebookListener listener) {
    // A fresh list for each call, so separate calls never mix their results.
    List<FacebookFriend> currentList = new ArrayList<>();
    final int limit = 1000;

    // No exclusion list here, so pass in null.
    fetchInvitableFriends(currentList, limit, null, listener);
  }

  @Override
  public final void getInviteableFriends(FacebookListener listener, List<String> toIgnore) {
    List<FacebookFriend> currentList = new ArrayList<>();
    final int limit = 1000;

    fetchInvitableFriends(currentList, limit, toIgnore, listener);
  }

  /**
   * Shows a game request dialog of action type TURN addressed to the given ids, with a toast for
   * each outcome. A cancel counts as a failure for the listener; the result arrives only through
   * onActivityResult.
   */
  @Override
  public final void inviteFriends(@NonNull final Activity activity,
                                  @NonNull final List<String> facebookIds,
                                  @Nullable final String title,
                                  @Nullable final String message,
                                  @Nullable final FacebookListener listener) {
    if (isSessionValid()) {
      GameRequestContent content = new GameRequestContent.Builder()
          .setTitle(title)
          .setMessage(message)
          .setRecipients(facebookIds)
          .setActionType(GameRequestContent.ActionType.TURN)
          .build();

      GameRequestDialog dialog = new GameRequestDialog(activity);
      dialog.registerCallback(
          callbackManager,
          new FacebookCallback<GameRequestDialog.Result>() {
            @Override
            public void onSuccess(GameRequestDialog.Result gameRequestDialogResult) {
              Toast.makeText(
                  activity.getApplicationContext(),
                  activity.getApplication().getString(R.string.fb_invite_sent),
                  Toast.LENGTH_SHORT).show();

              if (listener != null) {
                listener.onSuccess();
              }
            }

            @Override
            public void onCancel() {
              Toast.makeText(
                  activity.getApplicationContext(),
                  activity.getApplication().getString(R.string.fb_invite_cancelled),
                  Toast.LENGTH_SHORT).show();

              if (listener != null) {
                listener.onFailure();
              }
            }

            @Override
            public void onError(FacebookException error) {
              Toast.makeText(
                  activity.getApplicationContext(),
                  activity.getApplication().getString(R.string.fb_invite_error),
                  Toast.LENGTH_SHORT).show();

              if (listener != null) {
                listener.onFailure();
              }
            }
          });

      dialog.show(content);
    } else {
      if (listener != null) {
        listener.onFailure();
      }
    }
  }

  @Override
  public final void inviteFriends(@NonNull Activity activity,
                                  @Nullable String title,
                                  @Nullable String message,
                                  @NonNull GameRequestContent.Filters filter,
                                  @Nullable FacebookCallback<GameRequestDialog.Result> callback) {
    if (isSessionValid()) {
      // Recipients are chosen by the dialog's filter rather than by ids. Without a session, the
      // callback gets onError with a FacebookAuthorizationException, and no dialog is shown.
      GameRequestContent content = new GameRequestContent.Builder()
          .setTitle(title)
          .setMessage(message)
          .setFilters(filter)
          .build();

      GameRequestDialog dialog = new GameRequestDialog(activity);
      // The caller's callback receives the dialog result directly through the shared
      // callbackManager.
      dialog.registerCallback(callbackManager, callback);

      dialog.show(content);
    } else if (callback != null) {
      callback.onError(new FacebookAuthorizationException());
    }
  }

  @Override
  public final void showShareDialog(Activity activity,
                                    @Nullable String title,
                                    @Nullable String description,
                                    @Nullable String contentUrl,
                                    @Nullable String imageUrl,
                                    @Nullable final FacebookShareListener listener) {
    // The content URL and image URL are set only when non-empty; title and description are passed
    // as given.
    ShareLinkContent content = null;

    if (!TextUtils.isEmpty(contentUrl)) {
      content = new ShareLinkContent.Builder()
          .setContentTitle(title)
          .setContentUrl(Uri.parse(contentUrl))
          .setContentDescription(description)
          .setImageUrl((!TextUtils.isEmpty(imageUrl)) ? Uri.parse(imageUrl) : null)
          .build();
    } else {
      content = new ShareLinkContent.Builder()
          .setContentTitle(title)
          .setContentDescription(description)
          .setImageUrl((!TextUtils.isEmpty(imageUrl)) ? Uri.parse(imageUrl) : null)
          .build();
    }

    ShareDialog dialog = new ShareDialog(activity);

    // The listener gets onComplete(postId, null) on success, (null, null) on cancel and (null,
    // exception) on error; without a listener, no callback is registered.
    if (listener != null) {
      dialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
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

    dialog.show(content);
  }
}
