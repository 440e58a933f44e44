/*
 * Keeps the single sign-on network token for the current user in three places: the ZLiveSSO
 * library's user data, the library's cached master token, and the in-memory networkToken field.
 * The constructor sets up the library with the application context and an exception sink.
 * getNetworkToken fills the memory copy lazily from getUserAccountData. updateZLiveSSOToken asks
 * AuthRepository for fresh account data using the cached ZLMC auth token, and stores a valid
 * result in all three places. updateZLiveSSOTokenSmartly throttles those requests with a
 * "last_update" timestamp in the "zlivessomanager" preferences file, which any error clears.
 */
package com.meldelix.wwf3.zlivesso.domain;
import com.meldelix.words2.zlivesso.domain.ZLiveSSO;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.chartboost.heliumsdk.impl.CommonUtils;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.base.appmodel.AppModelCallback;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.zlmc.domain.ZLMCManager;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class ZLiveSSOManager {

    public AuthRepository authRepository;
    public ZLMCManager zlmcManager;
    public final ZLiveSSO liveSSO;
    public ExceptionLogger exceptionLogger;
    /**
     * In-memory copy of the token; null or empty means the next getNetworkToken call reads it
     * again from the library.
     */
    public String networkToken;

    @Inject
    public ZLiveSSOManager(@Named("application_context") Context context, AuthRepository authRepository, ZLMCManager zlmcManager,
                           ZLiveSSO liveSsoProvider, ExceptionLogger exceptionLogger) {
        this.authRepository = authRepository;
        this.zlmcManager = zlmcManager;
        this.liveSSO = liveSsoProvider;
        this.exceptionLogger = exceptionLogger;
        networkToken = null;
        // The listener returns the application context rather than the caller's, so a short-lived
        // context passed in is not held by the library.
        final Context applicationContext = context.getApplicationContext();
        ZLiveSSO.setDebugMode(false);
        // Exceptions raised inside the library go to the application's handler; the account mode
        // is fixed to automatic.
        this.liveSSO.init(new ZLiveSSO.ZLiveSSOListener() {
            @Override
            public final void caughtException(Throwable th) {
                WFApplication.getInstance().caughtException(th);
            }

            @Override
            public final Context getContext() {
                return applicationContext;
            }
        }, ZLiveSSO.AccountMode.ACCOUNT_MODE_AUTOMATIC);
    }

    /**
     * Returns the library's user data, but the cached master token takes priority: if it is
     * non-null and differs, it is written into the returned object's networkToken.
     */
    public final ZLiveSSO.UserAccountDataObject getUserAccountData() {
        String cachedMasterToken = liveSSO.getCachedMasterToken();
        ZLiveSSO.UserAccountDataObject userData = this.liveSSO.getUserData();
        if (cachedMasterToken != null && !cachedMasterToken.equals(userData.networkToken)) {
            userData.networkToken = cachedMasterToken;
        }
        return userData;
    }

    /**
     * Clears all three token stores by writing an all-null account object and caching its null
     * token as the master token.
     */
    public void debugClearSsoToken() {
        networkToken = null;
        ZLiveSSO.UserAccountDataObject userAccountDataObject = new ZLiveSSO.UserAccountDataObject(null, null, null, null, null);
        liveSSO.setUserData(userAccountDataObject);
        liveSSO.updateCachedMasterToken(userAccountDataObject.networkToken);
    }

    /**
     * Drops only the memory copy; the library's stored data stays, so the next getNetworkToken
     * re-reads it from there.
     */
    public void forgetNetworkToken() {
        networkToken = null;
    }


    /**
     * TextUtils.isEmpty treats null and "" alike, so a cached empty string also triggers a
     * re-read.
     */
    public String getNetworkToken() {
        if (!TextUtils.isEmpty(networkToken)) {
            return networkToken;
        }
        networkToken = getUserAccountData().networkToken;
        return networkToken;
    }

    /**
     * Starts an asynchronous token fetch; results are checked in onPostExecute, and rejections are
     * reported through the AppModelCallback below.
     */
    public void updateZLiveSSOToken(final Context context) {
        AppModelCallback<ZLiveSSO.UserAccountDataObject> callback = new AppModelCallback<ZLiveSSO.UserAccountDataObject>() {
            public void onComplete(ZLiveSSO.UserAccountDataObject userAccountDataObject) {
            }

            public void onError(AppModelErrorCode errorCode, String errorString) {
                CommonUtils.logErrorStrings("ZLiveSSOUpdate failed. Error: ", errorString, "ZLiveSSOManager");
                // Clearing the preferences removes "last_update", which then reads as 0, so the
                // next updateZLiveSSOTokenSmartly call refreshes even when a token exists.
                context.getSharedPreferences("zlivessomanager", Context.MODE_PRIVATE).edit().clear().apply();
            }
        };
        SimpleRemoteServiceCallback<ZLiveSSO.UserAccountDataObject, ZLiveSSO.UserAccountDataObject> simpleRemoteServiceCallback = new SimpleRemoteServiceCallback<ZLiveSSO.UserAccountDataObject, ZLiveSSO.UserAccountDataObject>(context, callback) {
            @Override
            public void onComplete(int commandId, ZLiveSSO.UserAccountDataObject userAccountDataObject) {
                if (appModelCallback != null) {
                    appModelCallback.onComplete(userAccountDataObject);
                }
            }

            @Override
            public void onPostExecute(int commandId, ZLiveSSO.UserAccountDataObject userAccountDataObject) {
                // A null result is only logged; the stored token is left unchanged and no callback
                // runs.
                if (userAccountDataObject == null) {
                    exceptionLogger.caughtException(new Exception("UserAccountDataObject is null"));
                } else if (!TextUtils.isEmpty(userAccountDataObject.networkToken) && !TextUtils.isEmpty(userAccountDataObject.zid) && !TextUtils.isEmpty(userAccountDataObject.tokenExpires)) {
                    // A token without a username or account is reported as UserNotFound and is not
                    // stored.
                    if (TextUtils.isEmpty(userAccountDataObject.username) || TextUtils.isEmpty(userAccountDataObject.account)) {
                        AppModelCallback<ZLiveSSO.UserAccountDataObject> appModelCallback = this.appModelCallback;
                        if (appModelCallback != null) {
                            appModelCallback.onError(AppModelErrorCode.UserNotFound, "ZLiveSSO could not find current user");
                            return;
                        }
                        return;
                    }
                    // Stores the result in library user data, master token cache and memory, in
                    // that order, so later reads agree.
                    liveSSO.setUserData(userAccountDataObject);
                    liveSSO.updateCachedMasterToken(userAccountDataObject.networkToken);
                    networkToken = userAccountDataObject.networkToken;
                } else {
                    AppModelCallback<ZLiveSSO.UserAccountDataObject> appModelCallback2 = appModelCallback;
                    if (appModelCallback2 != null) {
                        appModelCallback2.onError(AppModelErrorCode.RemoteContentFetchFailed, "ZLiveSSO information was empty");
                    }
                }
            }
        };
        authRepository.getZLiveSSOToken(WFApplication.getInstance().getCoerceGameId(), zlmcManager.getCachedAuthToken(), simpleRemoteServiceCallback);
    }

    /**
     * The timestamp is written as soon as the request starts, not when it succeeds; a reported
     * error clears it again through onError.
     */
    public void updateZLiveSSOTokenSmartly(Context context) {
        long currentTimeSeconds = System.currentTimeMillis() / 1000;
        SharedPreferences sharedPreferences = context.getSharedPreferences("zlivessomanager", Context.MODE_PRIVATE);
        // Seconds since the epoch; with a lastUpdate of 1,000,000, a refresh happens only once now
        // exceeds 1,604,800, and a missing key (0) always qualifies.
        long lastUpdate = sharedPreferences.getLong("last_update", 0L);
        SharedPreferences.Editor edit = sharedPreferences.edit();
        String networkToken = getUserAccountData().networkToken;
        // With no stored token, the request is made regardless of the timestamp.
        if (networkToken == null || networkToken.length() == 0) {
            updateZLiveSSOToken(context);
            edit.putLong("last_update", currentTimeSeconds).apply();
        } else if (currentTimeSeconds > lastUpdate + 604800) {
            // an existing token is refreshed at most once a week (604800 seconds)
            updateZLiveSSOToken(context);
            edit.putLong("last_update", currentTimeSeconds).apply();
        }
    }
}
