/*
 * Keeps the GamesWithFriends token current and installs it as the app's auth context.
 * checkAndUpdateToken asks needsTokenRefresh whether a new token is needed; if so it requests one
 * from authRepository, and a successful reply stores the account id plus the token and its expiry
 * in a private preferences file. updateAuthContext then builds an AuthContext from those stored
 * values, hands it to ZLMC, forces a profile fetch, dispatches AUTH_CONTEXT_SET and pushes a
 * non-empty token onto the relay. Profile results come back through onProfileUpdate, and logout
 * clears the stored token and starts a fresh relay.
 */
package com.meldelix.words2.zlmc.domain;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jakewharton.rxrelay.BehaviorRelay;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.remoteservice.RemoteServiceCallback;
import com.meldelix.words2.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.utils.SocialUtil;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.zlmc.ui.ProfilesContentObserver;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public abstract class ZLMCManager implements ProfileFetchAsyncTask.IProfileDataConsumer, ProfilesContentObserver.IProfilesContentObserverCallback {

    private static final String TAG = "ZLMCManager";

    private AuthRepository authRepository;
    private IFeatureManager featureManager;
    private ServerTimeProvider serverTimeProvider;
    private EventBus eventBus;
    private ExceptionLogger exceptionLogger;

    /**
     * Replays the latest token to each new subscriber; because logout swaps in a new relay,
     * subscribers taken from the old one see no later tokens.
     */
    private BehaviorRelay<String> authTokenRelay;

    public ZLMCManager(AuthRepository authRepository, IFeatureManager featureManager, ServerTimeProvider serverTimeProvider,
                       EventBus eventBus, ExceptionLogger exceptionLogger) {
        this.authRepository = authRepository;
        this.featureManager = featureManager;
        this.serverTimeProvider = serverTimeProvider;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;

        authTokenRelay = BehaviorRelay.create();
    }

    /**
     * Last profile whose zid matched the user's account id; it stays null until a match arrives
     * and keeps its old value when a fetch fails or finds no match.
     */
    private Profile profile;
    /**
     * Created only while null, on the main looper, after a successful token reply for a user with
     * an account id; nothing here clears it.
     */
    ProfilesContentObserver contentObserver;

    /**
     * Does nothing unless the user has a Meldelix account id; the fetch task is built and started
     * on the main looper with this manager as its consumer, so callers may be on any thread.
     */
    @Override
    public void fetchProfile(final boolean forceRefresh) {
        try {
            final User user = WFApplication.getInstance().getUserCenter().getUser();
            if (user != null && user.hasMeldelixAccountId()) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ProfileFetchAsyncTask profileFetchAsyncTask = new ProfileFetchAsyncTask(ZLMCManager.this,
                                Long.toString(user.getMeldelixAccountId()), SocialUtil.SNID.GamesWithFriends, forceRefresh);
                        profileFetchAsyncTask.fetchProfiles();
                    }
                });
            }
        } catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
        }
    }

    @Override
    public void onProfileUpdateFailed(Throwable throwable) {
        // move ahead with the old profile's
    }

    /**
     * Matches by comparing the account id's decimal string with each profile's zid, e.g. id 42
     * matches the profile whose zid is "42"; the first match wins, and a null list or a missing
     * user changes nothing.
     */
    @Override
    public void onProfileUpdate(List<Profile> profiles) {
        User user = null;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
        }

        if (user == null || !user.hasMeldelixAccountId() || profiles == null) {
            return;
        }

        final String idString = Long.toString(user.getMeldelixAccountId());
        for (Profile p : profiles) {
            if (idString.equals(p.getZid())) {
                profile = p;
                return;
            }
        }
    }

    public Profile getProfile() {
        return profile;
    }

    /**
     * Returns an empty string when no token has been stored or after logout; this value is sent
     * along with the token request.
     */
    public String getCachedAuthToken() {
        return getPreferences().getString("gwf_token/token", "");
    }

    /**
     * Without a user it only removes the GamesWithFriends session; otherwise the context is built
     * from the stored token and expiry, with the expiry in milliseconds and 0 when absent.
     */
    private void updateAuthContext()
    {
        User user = null;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
        }

        if (user == null) {
            UserSessionManager.getInstance().deleteSession(SocialUtil.SNID.GamesWithFriends);
            return;
        }

        SharedPreferences preferences = getPreferences();

        ZLMC zlmc = ZLMC.getInstance();
        AuthContext authContext = new AuthContext();
        authContext.setAppId(String.valueOf(WFApplication.getInstance().getMeldelixAppId()));
        authContext.setUserId(Long.toString(user.getUserId()));
        authContext.setZid(Long.toString(user.getMeldelixAccountId()));
        authContext.setToken(preferences.getString("gwf_token/token", ""));
        authContext.setSNID(SocialUtil.SNID.GamesWithFriends);
        authContext.setAccessTokenExpires(preferences.getLong("gwf_token/expiry", 0));
        zlmc.setAuthContext(authContext);
        // The context is installed before the forced profile fetch, the event dispatch and the
        // relay push.
        fetchProfile(true);
        // An empty stored token still installs the context and dispatches the event, but nothing
        // is emitted on the relay.
        eventBus.dispatchEvent(new Event(Event.Type.AUTH_CONTEXT_SET));

        // Pass the auth Token now on the stream
        if (!TextUtils.isEmpty(authContext.getToken())) {
            authTokenRelay.call(authContext.getToken());
        }
    }

    /**
     * Let the subscriber to this relay know about the current auth token.
     * This will be called first with the latest token (if there is) & then anytime there is an update in auth
     */
    public Observable<String> getValidAuthTokenObservable() {
        return authTokenRelay.asObservable();
    }

    /**
     * Private preferences file named after TAG, holding the token under gwf_token/token and its
     * expiry in milliseconds under gwf_token/expiry.
     */
    private static SharedPreferences getPreferences() {
        return WFApplication.getInstance().getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    public void checkAndUpdateToken() {
        checkAndUpdateToken(false);
    }

    public void checkAndUpdateToken(boolean forceRefresh) {
        checkAndUpdateToken(forceRefresh, null);
    }

    /**
     * The cached path calls updateAuthContext and notifies the listener at once; the network path
     * does both only after the reply arrives, and a null reply is logged without telling the
     * listener.
     */
    public void checkAndUpdateToken(boolean forceRefresh, final AppModelCallback<Void> listener)
    {
        if (forceRefresh || needsTokenRefresh())
        {
            RemoteServiceCallback callback = new RemoteServiceCallback<JSONObject>() {
                // Reports any remote error as UpdateTokenFailed with the server's message; the
                // stored token and the auth context stay unchanged.
                @Override
                public void onError(int remoteServiceId, RemoteServiceErrorCode errorCode, String errorMessage) {
                    if (listener != null) {
                        listener.onError(AppModelErrorCode.UpdateTokenFailed, errorMessage);
                    }
                }

                @Override
                public void onPostExecute(int remoteServiceId, int remoteServiceCallId, int httpStatusCode,
                                          boolean isRetryable, boolean appSpecificError, JSONObject result) {
                }

                @Override
                public void onComplete(int remoteServiceId, JSONObject result) {
                    if (result == null) {
                        exceptionLogger.caughtException(new Exception("result was null"));
                        return;
                    }
                    User user = null;
                    try {
                        user = WFApplication.getInstance().getUserCenter().getUser();
                    } catch (UserNotFoundException e) {
                        WFApplication.getInstance().caughtException(e);
                    }
                    if (user != null)
                    {
                        // optLong yields 0 when the field is absent, and needsTokenRefresh treats
                        // an id of 0 as needing another refresh.
                        long meldelixAccountId = result.optLong("meldelix_account_id");
                        user.setMeldelixAccountId(meldelixAccountId);
                        WFApplication.getInstance().getLocalStorage().getUserStorage().updateUserMeldelixAccountId(user.getUserId(), user.getMeldelixAccountId());

                        JSONObject gameToken = result.optJSONObject("game_token");

                        SharedPreferences preferences = getPreferences();
                        SharedPreferences.Editor editor = preferences.edit();

                        // Token and expiry are overwritten only when both are present, so a reply
                        // without them keeps the old pair; expiry arrives in seconds and is stored
                        // in milliseconds, e.g. 2000 becomes 2000000.
                        if (gameToken != null && gameToken.has("token") && gameToken.has("expiry")) {
                            editor.putString("gwf_token/token", gameToken.optString("token"));
                            editor.putLong("gwf_token/expiry", gameToken.optLong("expiry") * 1000);
                        }
                        // apply writes to disk later but updates the in-memory values at once, so
                        // updateAuthContext on the next line already reads the new token.
                        editor.apply();

                        updateAuthContext();
                        // Posted to the main looper, so the new Handler() created inside binds the
                        // observer to that looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // Registration happens at most once per manager; later token
                                // replies leave an existing observer in place.
                                if (contentObserver == null) {

                                    Context context = WFApplication.getInstance().getApplicationContext();

                                    if (contentObserver != null) {
                                        context.getContentResolver().unregisterContentObserver(contentObserver);
                                    }

                                    User user = null;
                                    try {
                                        user = WFApplication.getInstance().getUserCenter().getUser();
                                    } catch (UserNotFoundException e) {
                                        WFApplication.getInstance().caughtException(e);
                                    }
                                    if (user != null && user.hasMeldelixAccountId()) {
                                        contentObserver = new ProfilesContentObserver(ZLMCManager.this, new Handler());
                                        ContentResolver contentResolver = context.getContentResolver();
                                        long meldelixAccountId = user.getMeldelixAccountId();
                                        // Watches the profiles content URI extended by the account
                                        // id, with descendant URIs included.
                                        Uri uri = ProfilesDefs.ContentColumns.getContentUri().buildUpon().appendPath(Long.toString(meldelixAccountId)).build();
                                        contentResolver.registerContentObserver(uri, true, contentObserver);
                                    }
                                }
                            }
                        });
                    }
                    else
                    {
                        // A token reply that arrives with no current user removes the
                        // GamesWithFriends session.
                        UserSessionManager.getInstance().deleteSession(SocialUtil.SNID.GamesWithFriends);
                    }

                    if (featureManager.isActive("zlive_sso")) {
                        JSONObject networkToken = result.optJSONObject("network_token");
                        if (networkToken != null) {
                            String datToken = networkToken.optString("token");
                            long expires = networkToken.optLong("expiry");
                        }
                    }

                    // Reached for any non-null reply, whether or not a user existed.
                    if (listener != null) {
                        listener.onComplete(null);
                    }
                }
            };
            // The current cached token, possibly empty, is sent with the request.
            authRepository.getGWFToken(WFApplication.getInstance().getCoerceGameId(), getCachedAuthToken(), callback);
        }
        else
        {
            updateAuthContext();

            if (listener != null) {
                listener.onComplete(null);
            }
        }
    }

    /**
     * No user means no refresh; otherwise a refresh is due when the token is missing or expires
     * within the configured threshold of the server-adjusted time.
     */
    private boolean needsTokenRefresh()
    {
        User user = null;
        try {
            user = WFApplication.getInstance().getUserCenter().getUser();
        } catch (UserNotFoundException e) {
            WFApplication.getInstance().caughtException(e);
        }

        if (user == null) {
            return false;
        }
        // A missing or zero Meldelix account id always forces a refresh, whatever the stored token
        // says.
        if (!user.hasMeldelixAccountId() || user.getMeldelixAccountId() == 0) {
            return true;
        }
        // With a threshold of 300 s the leeway is 300000 ms, so a token stored with expiry 5000000
        // ms is refreshed once adjusted time passes 4700000.
        long leewayInMillis = Words2Config.getAuthTokenExpirationRenewalThresholdSeconds() * 1000L;
        SharedPreferences preferences = getPreferences();
        long currentTime = serverTimeProvider.getClientServerAdjustedTime();
        // A missing token, or a missing expiry read as 0, also triggers a refresh.
        return
                preferences.getString("gwf_token/token", null) == null
                        ||
                        preferences.getLong("gwf_token/expiry", 0) < currentTime + leewayInMillis;
    }

    /**
     * Only the token is removed; the expiry stays, but needsTokenRefresh still refreshes because
     * the token is now null. The profile and the content observer are left in place.
     */
    public void logout() {
        // reset auth token
        getPreferences().edit().remove("gwf_token/token").apply();
        // start over with a new relay instance
        authTokenRelay = BehaviorRelay.create();
    }
}
