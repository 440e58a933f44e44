/*
 * Base manager for the game auth token. The token and its expiry in milliseconds live in the
 * "ZLMCManager" preferences. checkAndUpdateToken decides whether a refresh is due, from the user's
 * account id and from the expiry compared with server-adjusted time plus a renewal threshold. A
 * refresh goes either through a React Native event or through the auth repository, and both paths
 * end in tokenCallback. That callback stores the result via updateToken and then completes or
 * fails every queued callback. Each successful refresh republishes the auth context to ZLMC,
 * fetches the profile, emits the token on a relay and watches the user's profile URI.
 */
package com.meldelix.wwf3.zlmc.domain;
import com.meldelix.words2.zlmc.domain.AuthContext;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfileFetchAsyncTask;
import com.meldelix.words2.zlmc.domain.UserSessionManager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.wwf3.auth.domain.ZisSecurityChallengeEOSConfig;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.features.domain.IFeatureManager;
import com.meldelix.wwf3.reactnative.RNHelper;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;
import com.meldelix.sdk.zlmc.ui.profiles.ProfilesContentObserver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public abstract class ZLMCManager
		implements ProfilesContentObserver.IProfilesContentObserverCallback, ProfileFetchAsyncTask.IProfileDataConsumer {
	/**
	 * Callers waiting on an in-flight refresh. tokenCallback notifies and empties them, and logout
	 * empties them without notifying.
	 */
	public ArrayList<AppModelCallback<Void>> pendingCallbacks = new ArrayList<>();

	public AuthRepository authRepository;
	public IFeatureManager featureManager;
	public ServerTimeProvider serverTimeProvider;
	public EventBus eventBus;
	public ExceptionLogger exceptionLogger;

	/**
	 * A BehaviorRelay replays its latest token to new subscribers. logout swaps in a fresh relay,
	 * so observables obtained earlier no longer receive tokens.
	 */
	public BehaviorRelay<String> tokenRelay;
	public RNHelper rnHelper;
	public ZisSecurityChallengeEOSConfig zisConfig;

	public Profile profile;
    public ProfilesContentObserver profilesObserver;

    public ZLMCManager(AuthRepository authRepository,
                       IFeatureManager featureManager,
                       ServerTimeProvider serverTimeProvider,
                       EventBus eventBus,
                       ExceptionLogger exceptionLogger,
                       RNHelper rnHelper,
                       ZisSecurityChallengeEOSConfig zisConfig) {

		this.authRepository = authRepository;
		this.featureManager = featureManager;
		this.serverTimeProvider = serverTimeProvider;
		this.eventBus = eventBus;
		this.exceptionLogger = exceptionLogger;

		this.tokenRelay = BehaviorRelay.create();

		this.rnHelper = rnHelper;
		this.zisConfig = zisConfig;
	}

	/**
	 * Looked up on each call from the application. The token is stored at "gwf_token/token" and
	 * its expiry, in milliseconds, at "gwf_token/expiry".
	 */
	public final SharedPreferences getPreferences() {
		return WFApplication.getInstance().getSharedPreferences("ZLMCManager", Context.MODE_PRIVATE);
	}

	public final void publishAuthContext() {
		final SocialUtil.SNID snid = SocialUtil.SNID.GamesWithFriends;

		User user = null;
		try {
			user = WFApplication.getInstance().getUserCenter().getUser();
		}
		catch (UserNotFoundException e) {
			WFApplication.getInstance().caughtException(e);
		}
		// With no current user, the session for this SNID is deleted. No context is published and
		// no token is emitted.
		if (user == null) {
			UserSessionManager.getInstance().deleteSession(snid);
			return;
		}

		SharedPreferences prefs = getPreferences();

		AuthContext authContext = new AuthContext();
		authContext.setAppId(String.valueOf(WFApplication.getInstance().getMeldelixAppId()));
		authContext.setUserId(Long.toString(user.getUserId()));
		authContext.setZid(Long.toString(user.getMeldelixAccountId()));
		// A missing token becomes "" and a missing expiry becomes 0.
		authContext.setToken(prefs.getString("gwf_token/token", ""));
		authContext.setSNID(snid);
		authContext.setAccessTokenExpires(
				prefs.getLong("gwf_token/expiry", 0L));

		// ZLMC.init must already have run, or this call throws IllegalStateException.
		ZLMC.getInstance().setAuthContext(authContext);
		fetchProfile(true);

		eventBus.dispatchEvent(new Event(Event.Type.AUTH_CONTEXT_SET));

        // An empty token is not pushed, so subscribers only ever see non-empty values.
        if (!TextUtils.isEmpty(authContext.getToken())) {
            this.tokenRelay.call(authContext.getToken());
        }
	}

	public void checkAndUpdateToken() {
		checkAndUpdateToken(false);
	}

	@Override
	public void fetchProfile(boolean forceRefresh) {
        try {
            final User user = WFApplication.getInstance().getUserCenter().getUser();

            if (user != null && user.hasMeldelixAccountId()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        new ProfileFetchAsyncTask(ZLMCManager.this, Long.toString(user.getMeldelixAccountId()), SocialUtil.SNID.GamesWithFriends, forceRefresh).fetchProfiles();
                    }
                });
            }
        } catch (UserNotFoundException ex) {
            WFApplication.getInstance().caughtException(ex);
        }
    }

	/**
	 * Returns "" when nothing is stored. The refresh request sends this value as the current
	 * token.
	 */
	public String getCachedAuthToken() {
		return getPreferences().getString("gwf_token/token", "");
	}

	public Profile getProfile() {
        return profile;
    }

	public Observable<String> getValidAuthTokenObservable() {
        return tokenRelay.asObservable();
    }

    /**
     * Routes the React Native reply into the same callback as a direct request, with sequence 0. A
     * null reply is treated as an error with a null code and a null message.
     */
    public void handleRefreshTokenResponseFromRN(JSONObject result) {
        if (result != null) {
            tokenCallback.onComplete(0, result);
        } else {
            tokenCallback.onError(0, null, null);
        }
    }

    /**
     * Shared completion point for both refresh routes. Each pending callback sees exactly one
     * outcome, and the list is emptied afterwards.
     */
    public RemoteServiceCallback<JSONObject> tokenCallback = new RemoteServiceCallback<JSONObject>() {
		@Override
		public void onError(int sequence, RemoteServiceErrorCode error, String message) {
			for (AppModelCallback<Void> callback : pendingCallbacks) {
				callback.onError(AppModelErrorCode.UpdateTokenFailed, message);
			}

			pendingCallbacks.clear();
		}

		@Override
		public void onComplete(int sequence, JSONObject result) {
			// A null result is logged and the method returns early, without notifying or clearing
			// the pending callbacks.
			if (result == null) {
                exceptionLogger.caughtException(new Exception("result was null"));
				return;
			}

			// The new token is stored and published before the waiters are told, so they can read
			// it immediately.
			updateToken(result);

			for (AppModelCallback<Void> callback : pendingCallbacks) {
				callback.onComplete(null);
			}

			pendingCallbacks.clear();
		}

        @Override
        public void onPostExecute(int sequence, int httpStatusCode, int authStatusCode, boolean success, boolean wasCancelled, JSONObject result) {
        }
    };

	/**
	 * Only the token key is removed; the expiry stays. A later check then finds no token and
	 * requests a refresh. Pending callbacks are dropped without being notified.
	 */
	public void logout() {
		SharedPreferences prefs = getPreferences();

		prefs.edit()
				.remove("gwf_token/token")
				.apply();

		this.tokenRelay = BehaviorRelay.create();
		pendingCallbacks.clear();
	}

    @Override
    public void onProfileUpdate(List<Profile> profiles) {
        User user = null;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        }
        catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
        }
        // Without a user who has a Meldelix account, there is no zid to match against.
        if (user == null || !user.hasMeldelixAccountId()) return;
        if (profiles == null) return;

        String myMeldelixId = Long.toString(user.getMeldelixAccountId());

        // The first profile whose zid equals the user's account id is kept. If none matches, the
        // previous profile stays.
        for (Profile profile : profiles) {
            if (myMeldelixId.equals(profile.getZid())) {
                this.profile = profile;

                break;
            }
        }
    }

	@Override
	public void onProfileUpdateFailed(Throwable ex) {

	}

	public void updateToken(JSONObject result) {
		User user = null;
		try {
			user = WFApplication.getInstance().getUserCenter().getUser();
		}
		catch (UserNotFoundException e) {
			WFApplication.getInstance().caughtException(e);
		}
		if (user != null) {
			// optLong yields 0 when the key is absent. A stored 0 makes the next
			// checkAndUpdateToken request another refresh.
			user.setMeldelixAccountId(result.optLong("meldelix_account_id"));
			WFApplication.getInstance().getLocalStorage().getUserStorage().updateUserMeldelixAccountId(user.getUserId(),
					user.getMeldelixAccountId());

			JSONObject gameToken = result.optJSONObject("game_token");
			SharedPreferences.Editor prefsEditor = getPreferences().edit();
			// Token and expiry are written only when both keys are present. The expiry arrives in
			// seconds and is stored in milliseconds, so 3600 becomes 3600000.
			if (gameToken != null && gameToken.has("token") && gameToken.has("expiry")) {
				prefsEditor.putString("gwf_token/token", gameToken.optString("token"));
				prefsEditor.putLong("gwf_token/expiry", gameToken.optLong("expiry") * 1000L);
			}
			// apply updates the in-memory preferences at once and writes to disk later, so
			// publishAuthContext below already reads the new values.
			prefsEditor.apply();

			publishAuthContext();
			// The profiles observer is registered at most once, and only for a user with an
			// account id. new Handler() is created inside this main-looper runnable, so the
			// observer's callbacks arrive on the main thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (profilesObserver == null) {
                        Context context = WFApplication.getInstance().getApplicationContext();

                        if(profilesObserver != null) {
                            context.getContentResolver().unregisterContentObserver(profilesObserver);
                        }

                        User user = null;
                        try {
                            user = WFApplication.getInstance().getUserCenter().getUser();
                        } catch (UserNotFoundException e) {
                            WFApplication.getInstance().caughtException(e);
                        }

                        if (user != null && user.hasMeldelixAccountId()) {
                            profilesObserver = new ProfilesContentObserver(ZLMCManager.this, new Handler());
                            context.getContentResolver().registerContentObserver(
                                    ProfilesDefs.ContentColumns.getContentUri().buildUpon()
                                            .appendPath(Long.toString(user.getMeldelixAccountId())).build(), true, profilesObserver);
                        }
                    }
                }
            });

		}
		else {
			UserSessionManager.getInstance().deleteSession(SocialUtil.SNID.GamesWithFriends);
		}

		// When the zlive_sso feature is active and the response has a network_token object,
		// clearNetworkToken is called.
		if (featureManager.isActive("zlive_sso")) {
			JSONObject networkToken = result.optJSONObject("network_token");
			if (networkToken != null) {
				networkToken.optString("token");
				networkToken.optLong("expiry");
				clearNetworkToken();
			}
		}
	}

	public void checkAndUpdateToken(boolean forceUpdate) {
		checkAndUpdateToken(forceUpdate, false,  null);
	}

	/**
	 * With forceUpdate set, the refresh is sent without any checks. Otherwise it is sent only if
	 * the account id is missing or zero, no token is stored, or the token expires within the
	 * renewal threshold. If no refresh is needed, the context is republished and the callback
	 * completes synchronously. A callback queued for a refresh completes later, through
	 * tokenCallback.
	 */
	public void checkAndUpdateToken(boolean forceUpdate, boolean skipRN, AppModelCallback<Void> callback) {
		if (forceUpdate) {
			if (callback != null) {
				pendingCallbacks.add(callback);
			}

			// The React Native route is used only when skipRN is false and the config enables it.
			// Its reply must come back through handleRefreshTokenResponseFromRN. The direct route
			// passes tokenCallback itself.
			if (!skipRN && zisConfig.isRNRefreshTokenEnabled()) {
				rnHelper.sendEvent("refreshTokenRequested", null);
			} else {
				authRepository.getGWFToken(WFApplication.getInstance().getCoerceGameId(), getCachedAuthToken(), tokenCallback);
			}
			return;
		}

		User user = null;
		try {
			user = WFApplication.getInstance().getUserCenter().getUser();
		}
		catch (UserNotFoundException e) {
			WFApplication.getInstance().caughtException(e);
		}

		// without a user there is nothing to refresh
		boolean needRefreshToken = false;

		if (user != null) {
			// A missing or zero Meldelix account id forces a refresh.
			needRefreshToken = !user.hasMeldelixAccountId() || user.getMeldelixAccountId() == 0;

			if (!needRefreshToken) {
				// The threshold in seconds is converted to milliseconds. With 300 it becomes
				// 300000, so a token expiring 200000 ms from now is refreshed, because expiry <
				// now + 300000.
				long expirationBuffer =
						(Words2Config.getAuthTokenExpirationRenewalThresholdSeconds() * 1000L);

				SharedPreferences prefs = getPreferences();
				long curTimeInMs =
						serverTimeProvider.getClientServerAdjustedTime();
				String cachedToken =
						prefs.getString("gwf_token/token", null);

				// A stored token without an expiry reads as 0, which is always below the
				// threshold, so it is refreshed.
				if (cachedToken == null
						|| prefs.getLong("gwf_token/expiry", 0L)
						< curTimeInMs + expirationBuffer) {
					needRefreshToken = true;
				}
			}
		}

		// When there is no user, needRefreshToken stays false. The else branch then runs,
		// publishAuthContext deletes the session, and the callback still completes.
		if (needRefreshToken) {
			if (callback != null) {
				pendingCallbacks.add(callback);
			}

			if (!skipRN && zisConfig.isRNRefreshTokenEnabled()) {
				rnHelper.sendEvent("refreshTokenRequested", null);
			} else {
				authRepository.getGWFToken(WFApplication.getInstance().getCoerceGameId(), getCachedAuthToken(), tokenCallback);
			}
		}
		else {
			publishAuthContext();

			if (callback != null) {
				callback.onComplete(null);
			}
		}
	}

	public final void clearNetworkToken() {
	}
}
