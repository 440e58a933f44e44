/*
 * Keeps one process-wide holder of a network token stored through ZLiveSSO, and refreshes that
 * token through a remote auth call. The constructor first sets up ZLiveSSO in automatic account
 * mode, so that an account manager is chosen before any other method runs. getNetworkToken returns
 * the in-memory copy, or else reads stored user data, where a cached master token overrides the
 * stored network token. updateZLiveSSOTokenSmartly limits refreshes with a timestamp kept in
 * shared preferences. A valid remote response writes the user data, the master token and the
 * in-memory field, while an error clears those preferences.
 */
package com.meldelix.words2.zlivesso.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.meldelix.words2.WFApplication;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ZLiveSSOManager
{
    // Refresh the ZLiveSSO token every so often (one week, in seconds) so it doesn't go stale.
    private static long tokenRefreshIntervalSeconds = 60 * 60 * 24 * 7;

    private static final String LOG_TAG = "ZLiveSSOManager";
    private AuthRepository authRepository;
    private ZLMCManager zlmcManager;
    /**
     * In-memory copy of the token, where null or empty means "read from storage". It is set by a
     * successful refresh and cleared by forgetNetworkToken.
     */
    private String networkToken = null;
    private ExceptionLogger exceptionLogger;
    private final ZLiveSSO liveSSO;

    private static long cacheTimeoutSeconds = 60; // Set this to 1 minute timeout.

    @Inject
    ZLiveSSOManager(@Named("application_context") Context context, AuthRepository authRepository, ZLMCManager zlmcManager, ZLiveSSO liveSSO, ExceptionLogger exceptionLogger)
    {
        this.authRepository = authRepository;
        this.zlmcManager = zlmcManager;
        this.liveSSO = liveSSO;
        this.exceptionLogger = exceptionLogger;
        this.networkToken = null;
        // Runs after liveSSO is assigned, because initialize calls init on it.
        this.initialize(context);
    }

    public String getNetworkToken()
    {

        // TextUtils.isEmpty treats "" like null, so a stored empty token is read from storage
        // again on every call.
        if (!TextUtils.isEmpty(this.networkToken)) {
            return this.networkToken;
        } else {
            this.networkToken = this.getUserDataWithToken().networkToken;
            return this.networkToken;
        }
    }

    public void forgetNetworkToken(){
        this.networkToken = null;
    }

    public void updateZLiveSSOTokenSmartly(Context context){
        // Seconds, the same unit as tokenRefreshIntervalSeconds, so the two can be added and
        // compared directly.
        long currentTimeStamp = System.currentTimeMillis() / 1000L;
        SharedPreferences tokenSharedPreferences = context.getSharedPreferences("zlivessomanager", 0);
        // A missing key reads as 0. Example: if lastUpdate is 1,000,000, a token that exists is
        // refreshed only once the current time passes 1,604,800.
        long lastUpdate = tokenSharedPreferences.getLong("last_update", 0L);

        SharedPreferences.Editor preferenceEditor = tokenSharedPreferences.edit();

        // If we have no token or it's empty.
        String token = this.getUserDataWithToken().networkToken;
        if (token == null || token.length() == 0) {
            this.updateZLiveSSOToken(context);
            // The timestamp is saved when the request starts, not when it succeeds. If the request
            // then fails, onError clears the preferences, last_update reads as 0 again, and the
            // next smart call refreshes.
            preferenceEditor.putLong("last_update", currentTimeStamp).apply();
        } else if (currentTimeStamp > lastUpdate + tokenRefreshIntervalSeconds) {
            // If it needs to be updated.
            this.updateZLiveSSOToken(context);
            preferenceEditor.putLong("last_update", currentTimeStamp).apply();
        }
    }


    public void updateZLiveSSOToken(final Context context){
        // Its onComplete does nothing. onError logs the message and clears the whole
        // "zlivessomanager" preference file, which resets the refresh timer.
        final AppModelCallback<ZLiveSSO.UserAccountDataObject> appModelCallback = new AppModelCallback<ZLiveSSO.UserAccountDataObject>() {
            @Override
            public void onComplete(ZLiveSSO.UserAccountDataObject object) {
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorMessage) {
                Log.e(LOG_TAG, "ZLiveSSOUpdate failed. Error: " + errorMessage);
                context.getSharedPreferences("zlivessomanager", 0).edit().clear().apply();
            }
        };

        SimpleRemoteServiceCallback<ZLiveSSO.UserAccountDataObject, ZLiveSSO.UserAccountDataObject> callback =
                new SimpleRemoteServiceCallback<ZLiveSSO.UserAccountDataObject, ZLiveSSO.UserAccountDataObject>(context, appModelCallback) {
            @Override
            public void onPostExecute(int status, ZLiveSSO.UserAccountDataObject result) {
                // A null result is only passed to the exception logger and does not reach onError.
                // Otherwise networkToken, zid and tokenExpires must all be non-empty, and then
                // username and account too, before anything is stored.
                if (result == null) {
                    ZLiveSSOManager.this.exceptionLogger.caughtException(new Exception("UserAccountDataObject is null"));
                } else if (!TextUtils.isEmpty(result.networkToken) && !TextUtils.isEmpty(result.zid) && !TextUtils.isEmpty(result.tokenExpires)) {
                    if (!TextUtils.isEmpty(result.username) && !TextUtils.isEmpty(result.account)) {
                        // Stores the user data, then the master token, then the in-memory field,
                        // so that later reads from storage and from memory agree.
                        ZLiveSSOManager.this.liveSSO.setUserData(result);
                        ZLiveSSOManager.this.liveSSO.updateCachedMasterToken(result.networkToken);
                        ZLiveSSOManager.this.networkToken = result.networkToken;
                    } else {
                        if (this.appModelCallback != null) {
                            this.appModelCallback.onError(AppModelErrorCode.UserNotFound, "ZLiveSSO could not find current user");
                        }
                    }
                } else {
                    if(this.appModelCallback != null) {
                        this.appModelCallback.onError(AppModelErrorCode.RemoteContentFetchFailed, "ZLiveSSO information was empty");
                    }
                }
            }

            @Override
            public void onComplete(int status, ZLiveSSO.UserAccountDataObject result) {
                if(this.appModelCallback != null) {
                    this.appModelCallback.onComplete(result);
                }
            }
        };
        // Sends the coerce game id and the cached ZLMC auth token. The result comes back only
        // through the callback above.
        authRepository.getZLiveSSOToken(WFApplication.getInstance().getCoerceGameId(), zlmcManager.getCachedAuthToken(), callback);
    }

    private ZLiveSSO.UserAccountDataObject getUserDataWithToken()
    {
        // If the master token is non-null and differs, it replaces networkToken in the returned
        // object only; nothing is written back. Example: stored "a" and master "b" give "b".
        String zlmcTokentemp = this.liveSSO.getCachedMasterToken();
        ZLiveSSO.UserAccountDataObject dataObjectZlmcTemp = this.liveSSO.getUserData();
        if (zlmcTokentemp != null && !zlmcTokentemp.equals(dataObjectZlmcTemp.networkToken))
        {
            dataObjectZlmcTemp.networkToken = zlmcTokentemp;
        }

        return dataObjectZlmcTemp;
    }

    private void initialize(Context context)
    {
        // The listener returns the application context, not the caller's context, because ZLiveSSO
        // keeps the listener for the whole life of this singleton.
        final Context applicationContext = context.getApplicationContext();

        ZLiveSSO.setDebugMode(false);
        // In automatic mode ZLiveSSO chooses its account store from the signature check. A
        // SecurityException it catches is passed on to WFApplication through caughtException.
        this.liveSSO.init(new ZLiveSSO.ZLiveSSOListener() {
            @Override
            public final Context getContext() {
                return applicationContext;
            }

            @Override
            public final void caughtException(Throwable throwable) {
                WFApplication.getInstance().caughtException(throwable);
            }
        }, ZLiveSSO.AccountMode.ACCOUNT_MODE_AUTOMATIC);
    }
}
