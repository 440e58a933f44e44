/*
 * Manages the GamesWithFriends auth session and the current user's profile for the ZLMC SDK.
 * `checkAndUpdateToken` decides through `needsTokenRefresh` whether to fetch a new token from the
 * server. The reply stores the Meldelix account id on the user and in local storage, and saves the
 * token and expiry in the "ZLMCManager" preferences. `applyAuthContext` then builds the SDK auth
 * context from those preferences, starts a cached profile fetch and broadcasts `AUTH_CONTEXT_SET`.
 * A profiles content observer, registered once on the main thread, leads the SDK to call
 * `onProfileUpdate`, which keeps the profile whose zid matches the user. Token expiry is stored in
 * milliseconds.
 */
package com.meldelix.wfframework.zlmc;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.meldelix.sdk.zlmc.client.AuthContext;
import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.MiscUtils;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.sdk.zlmc.profiles.Profile;
import com.meldelix.sdk.zlmc.profiles.ProfileFetchAsyncTask;
import com.meldelix.sdk.zlmc.profiles.ProfilesDefs;
import com.meldelix.sdk.zlmc.ui.profiles.ProfilesContentObserver;
import com.meldelix.sdk.zlmc.ui.profiles.ProfilesContentObserver.IProfilesContentObserverCallback;
import com.meldelix.toybox.EventBus.Event;
import com.meldelix.toybox.EventBus.Event.Type;
import com.meldelix.toybox.EventBus.EventBus;
import com.meldelix.toybox.features.IFeatureManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.wfframework.remoteservice.IRemoteService;
import com.meldelix.wfframework.remoteservice.RemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.ThreadMode;

import java.util.List;

import org.json.JSONObject;

public abstract class ZLMCManager implements ProfileFetchAsyncTask.IProfileDataConsumer, IProfilesContentObserverCallback {
  private static final String TAG = ZLMCManager.class.getSimpleName();

  //! IRemoteService Reference
  private IRemoteService remoteService;

  //! IFeatureManager Reference.
  IFeatureManager featureManager;

  //! ProfilesObserver Reference. Lazy-loaded.
  ProfilesContentObserver profilesObserver;

  /**
   * The last profile from `onProfileUpdate` that matched the current user. It stays null until one
   * arrives.
   */
  private Profile profile;
  public ZLMCManager(IRemoteService remoteService, IFeatureManager featureManager) {
    this.remoteService = remoteService;
    this.featureManager = featureManager;
  }

  /**
   * Does nothing when there is no user or the user has no Meldelix account. Otherwise the fetch
   * task is started from the main thread.
   */
  @Override
  public void fetchProfile(final boolean fromCache)
  {
    User currentUser = null;
    try
    {
      currentUser = WFApplication.getInstance().getUserCenter().getUser();
    }
    catch (UserNotFoundException e)
    {
      WFApplication.getInstance().caughtException(e);
    }

    if (currentUser != null && currentUser.hasMeldelixAccountId()) {
      final User user = currentUser;
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          // The fetch is keyed by the user's Meldelix account id as a string. The same form is
          // compared against `getZid()` in `onProfileUpdate`.
          MiscUtils.executeAysncTask(new ProfileFetchAsyncTask(ZLMCManager.this, Long.toString(user.getMeldelixAccountId()), SNID.GamesWithFriends, fromCache), null);
        }
      });
    }
  }

  @Override
  public void onProfileUpdate(List<Profile> profiles) {
    // Get the user id
    User currentUser = null;
    try {
      currentUser = WFApplication.getInstance().getUserCenter().getUser();
    } catch (UserNotFoundException e) {
      WFApplication.getInstance().caughtException(e);
    }

    // A null profile list or a user without a Meldelix account leaves the stored profile unchanged.
    if (currentUser == null || !currentUser.hasMeldelixAccountId() || profiles == null) {
      return;
    }

    String userIdStr = Long.toString(currentUser.getMeldelixAccountId());
    // Only the first profile whose zid equals the account id is kept. If none match, the previous
    // profile remains.
    for (Profile p : profiles) {
      if (userIdStr.equals(p.getZid())) {
        this.profile = p;
        break;
      }
    }
  }

  public Profile getProfile() {
    return this.profile;
  }

  /**
   * The token and expiry come from preferences, with defaults of "" and 0 when no token has been
   * saved yet. Example: with no user, the session is deleted and no event is sent.
   */
  final void applyAuthContext() {
    // Grab the currently logged in user.
    User currentUser = null;
    try
    {
      currentUser = WFApplication.getInstance().getUserCenter().getUser();
    }
    catch (UserNotFoundException e)
    {
      WFApplication.getInstance().caughtException(e);
    }

    if (currentUser == null) {
      // No user: drop the GamesWithFriends session.
      UserSessionManager.getInstance().deleteSession(SNID.GamesWithFriends);

    } else {
      SharedPreferences sp = ZLMCManager.getPreferences();
      AuthContext context = new AuthContext();
      context.setAppId(String.valueOf(WFApplication.getInstance().getMeldelixAppId()));
      context.setUserId(Long.toString(currentUser.getUserId()));
      context.setZid(Long.toString(currentUser.getMeldelixAccountId()));
      context.setToken(sp.getString("gwf_token/token", ""));
      context.setSNID(SNID.GamesWithFriends);
      context.setAccessTokenExpires(sp.getLong("gwf_token/expiry", 0));

      ZLMC.getInstance().setAuthContext(context);
      // This passes true, so the profile fetch asks for cached data.
      this.fetchProfile(true);
      EventBus.getInstance().dispatchEvent(new Event(Type.AUTH_CONTEXT_SET));
    }
  }

  /**
   * This one file holds the "gwf_token/token" and "gwf_token/expiry" keys that are shared by the
   * token callback, `applyAuthContext` and `needsTokenRefresh`.
   */
  static SharedPreferences getPreferences() {
    return WFApplication.getInstance().getSharedPreferences("ZLMCManager", Context.MODE_PRIVATE);
  }

  public void checkAndUpdateToken(){
    this.checkAndUpdateToken(false);
  }

  /**
   * When `forceUpdate` is false and no refresh is needed, only `applyAuthContext` runs, using the
   * stored token.
   */
  public void checkAndUpdateToken(final boolean forceUpdate) {
    if (forceUpdate || this.needsTokenRefresh()) {
      /*
      Here, is the entry point where we fetch the token
      from server side. Either that token will be fetched explicitly
      after a new user log in, OR after an existing user's token
      expires
      */
      RemoteServiceCallback<JSONObject> callback = new RemoteServiceCallback<JSONObject>() {
        @Override
        public void onComplete(int pageNumber, JSONObject object) {

          User currentUser = null;
          try
          {
            currentUser = WFApplication.getInstance().getUserCenter().getUser();
          }
          catch (UserNotFoundException e)
          {
            WFApplication.getInstance().caughtException(e);
          }

          if (currentUser != null) {
            // Let's store this in case we need it later
            currentUser.setMeldelixAccountId(object.optLong("meldelix_account_id"));

            // Update Local Storage
            WFApplication.getInstance().getLocalStorage().getUserStorage().updateUserMeldelixAccountId(currentUser.getUserId(), currentUser.getMeldelixAccountId());

            SharedPreferences.Editor editor = ZLMCManager.getPreferences().edit();

            JSONObject gameToken = object.optJSONObject("game_token");
            if (gameToken != null && gameToken.has("token") && gameToken.has("expiry")) {
              editor.putString("gwf_token/token", gameToken.optString("token"));
              // The server expiry is in seconds and is stored in milliseconds. Example: an expiry
              // of 5000 is stored as 5000000. Both keys are written only when the "game_token"
              // object has both fields, so otherwise the earlier values stay.
              editor.putLong("gwf_token/expiry", gameToken.optLong("expiry") * 1000);
            }
            // `apply` updates the in-memory preferences at once, so the `applyAuthContext` call
            // that follows reads the new token.
            editor.apply();

            ZLMCManager.this.applyAuthContext();

            // Register content observer if none yet, so it is registered only once.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
              @Override
              public void run() {
                if (profilesObserver == null) {
                  Context context = WFApplication.getInstance().getApplicationContext();
                  if (profilesObserver != null) {context.getContentResolver().unregisterContentObserver(profilesObserver);}

                  User currentUser = null;
                  try
                  {
                    currentUser = WFApplication.getInstance().getUserCenter().getUser();
                  }
                  catch (UserNotFoundException e)
                  {
                    WFApplication.getInstance().caughtException(e);
                  }

                  // Register observer only if the user has a Meldelix account.
                  if (currentUser != null && currentUser.hasMeldelixAccountId()) {
                    // `new Handler()` binds to the main looper because this runnable runs there.
                    profilesObserver = new ProfilesContentObserver(ZLMCManager.this, new Handler());
                    // The URI ends with the account id, and `notifyForDescendants` is true, so
                    // changes under that account's profile path also notify the observer.
                    context.getContentResolver().registerContentObserver(
                      ProfilesDefs.ContentColumns.getContentUri().buildUpon().appendPath(Long.toString(currentUser.getMeldelixAccountId())).build(), true, profilesObserver);
                  }
                }
              }
            });

          } else {
            // The reply arrived but no user could be loaded, so the GamesWithFriends session is
            // dropped.
            UserSessionManager.getInstance().deleteSession(SNID.GamesWithFriends);
          }

          if(featureManager.isActive("zlive_sso"))
          {
            // Read the ZLiveSSO token from the payload, if present
            JSONObject networkTokenPayload = object.optJSONObject("network_token");
            if( networkTokenPayload != null )
            {
              networkTokenPayload.optString("token");
              networkTokenPayload.optLong("expiry");
            }
          }


        }

        @Override
        public void onError(int pageNumber, RemoteServiceErrorCode errorCode, String errorDescription) {
        }

        @Override
        public void onPostExecute(int pageNumber, int requestId, int completed, boolean fromCache, boolean wasSuccess, JSONObject object) {
        }
      };
      // The request runs on a background thread. Only `onComplete` acts on the result.
      remoteService.getGWFToken(WFApplication.getInstance().getApplicationContext(), callback, ThreadMode.BackgroundThread);
    } else {
      // Cached token is still valid: apply it to the auth context.
      applyAuthContext();
    }
  }

  /**
   * With no user, the method returns false. Example: if the stored expiry is less than the current
   * time plus 86400000 ms (one day), or no token is stored, it returns true. A missing or zero
   * account id also returns true before preferences are read.
   */
  private boolean needsTokenRefresh() {
    // Start with the assumption that we don't need an update
    boolean result = false;

    // Grab the current user , we need access to it a few times here
    User currentUser = null;
    try
    {
      currentUser = WFApplication.getInstance().getUserCenter().getUser();
    }
    catch (UserNotFoundException e)
    {
      WFApplication.getInstance().caughtException(e);
    }

    if (currentUser != null) {
      // only applies users who are currently logged in
      // to our app.
      if (!currentUser.hasMeldelixAccountId() || currentUser.getMeldelixAccountId() == 0) {
        result = true;
      } else {
        // Get the token and expires field from prefs.
        // Refresh if we have no token, or if it expires within a day.
        SharedPreferences prefs = ZLMCManager.getPreferences();
        String token = prefs.getString("gwf_token/token", null);

        long expires = prefs.getLong("gwf_token/expiry", 0);
        if (token == null || expires < System.currentTimeMillis() + 86400000L) {
          result = true;
        }
      }
    }
    return result;
  }
}
