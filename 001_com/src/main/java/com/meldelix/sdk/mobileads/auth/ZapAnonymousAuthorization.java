/*
 * Obtains and shares one anonymous session per process for a single app ID.
 * authenticateAnonymousUser queues the caller's callback and, unless a request is already running,
 * reads the device ID and any stored anonymous user ID from the shared storage. With a user ID it
 * issues a token directly; otherwise it registers the device, persists the returned user ID and
 * then issues the token. onResult hands the outcome to every queued callback on the main thread
 * and reopens the object for the next request. The static getters read the zid, token and player
 * ID from the session kept after the token call.
 */
package com.meldelix.sdk.mobileads.auth;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.chartboost.heliumsdk.impl.CompletionBlockUtil;
import com.meldelix.sdk.mobileads.execution.CompletionBlock;
import com.meldelix.sdk.mobileads.execution.MainThreadExecutor;
import com.meldelix.sdk.mobileads.execution.ServiceThreadPoolExecutor;
import com.meldelix.sdk.mobileads.service.ApiCall;
import com.meldelix.sdk.mobileads.service.ApiToken;
import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * This class manages all interactions with the anonymous-auth ZAP service.
 */
public class ZapAnonymousAuthorization implements AnonymousAuthorizationProvider {
    private static final String LOG_TAG = ZapAnonymousAuthorization.class.getSimpleName();

    /**
     * Process-wide single instance, created by the first getSharedInstance call with a non-empty
     * app ID and never replaced afterwards; the static getters reach the session through it.
     */
    private static ZapAnonymousAuthorization sSharedInstance = null;

    /**
     * Lazily created by getStorage from the first context passed in; every later call reuses it
     * whatever context is given.
     */
    private static ZapAnonymousAuthorizationStorage sStorage = null;

    /**
     * Convenience method for getting the AnonymousZid.
     *
     * @return String the AnonymousZid.
     */
    public static synchronized String getAnonymousZid() {
        if (sSharedInstance != null && sSharedInstance.session != null) {
            // Joins the numeric network ID and the zid with a colon, so snid 1 and zid "abc" give
            // "1:abc"; without an instance or session the empty string is returned instead.
            return Integer.toString(sSharedInstance.session.getSnid()) + ":" + sSharedInstance.session.getZid();
        } else {
            return "";
        }
    }

    /**
     * Returns the API token of the current anonymous session.
     *
     * @return The token, or <code>null</code> if there is no session.
     */
    public static ApiToken getApiToken() {
        if (sSharedInstance != null && sSharedInstance.session != null) {
            return sSharedInstance.session.getApiToken();
        } else {
            return null;
        }
    }

    /**
     * Reads the player ID through the session's client-storage lookup with the given context, and
     * returns the empty string when there is no instance or session yet.
     */
    public static synchronized String getPlayerId(Context context) {

        if (sSharedInstance != null && sSharedInstance.session != null) {
            return sSharedInstance.session.getPlayerIdFromClientStorage(context);
        } else {
            return "";
        }
    }

    /**
     * Returns the shared instance of the ZapAnonymousAuthorizationProvider.
     *
     * @param appId
     *            The ZAP application ID
     *
     * @return The shared AnonymousAuthorizationProvider.
     */
    public static synchronized ZapAnonymousAuthorization getSharedInstance(String appId) {
        // Null or empty IDs are rejected before any instance is created, so a bad first call does
        // not fix the app ID.
        if (TextUtils.isEmpty(appId)) {
            Log.e(LOG_TAG, "Empty appID was passed.");
            return null;
        }
        if (sSharedInstance == null) {
            sSharedInstance = new ZapAnonymousAuthorization(appId);
        }

        // Only the app ID of the first successful call is ever accepted; a later call with a
        // different ID logs and gets null rather than a second instance.
        if (!appId.equals(sSharedInstance.mAppId)) {
            Log.e(LOG_TAG, "Cannot change ZapAnonymousAuthorization appId from " + sSharedInstance.mAppId + " to "
                    + appId + ". Returning null instead.");
            return null;
        } else {
            return sSharedInstance;
        }
    }

    /**
     * Returns the shared instance ZapAnonymousAuthorizationStorage.
     *
     * @param context
     *            A {@link Context}
     *
     * @return The ZapAnonymousAuthorizationStorage
     */
    public static synchronized ZapAnonymousAuthorizationStorage getStorage(Context context) {
        if (sStorage == null) {
            sStorage = new ZapAnonymousAuthorizationStorage(context);
        }

        return sStorage;
    }

    /**
     * Convenience method for getting the zid.
     *
     * @return String the zid.
     */
    public static synchronized String getZid() {
        if (sSharedInstance != null && sSharedInstance.session != null) {
            return sSharedInstance.session.getZid();
        } else {
            return "";
        }
    }

    /**
     * Callbacks waiting for the current request, guarded by this object's lock and emptied by
     * onResult.
     */
    private final List<CompletionBlock<AnonymousSessionResult>> mCompletionBlocks = new ArrayList<>();

    /**
     * True from the first queued callback until onResult runs, so overlapping authenticate calls
     * share one network round trip.
     */
    private boolean mRequestInProgress = false;

    private final String mAppId;

    /**
     * Replaced by the session carried in each issue-token result and read by the static getters.
     */
    private AnonymousSession session;

    private ZapAnonymousAuthorization(String appId) {
        mAppId = appId;
    }

    @Override
    public synchronized void authenticateAnonymousUser(Context context,
            final CompletionBlock<AnonymousSessionResult> anonymousSessionResultBlock) {
        // Runs the network calls on the shared service thread pool.
        authenticateAnonymousUser(ServiceThreadPoolExecutor.getSharedThreadPool(), context, anonymousSessionResultBlock);
    }

    public void callIssueToken(final Executor executor, String anonymousUserId, final String deviceId) {
        ApiCall<IssueTokenResult> issueTokenCall = new IssueTokenCall(mAppId, anonymousUserId, deviceId);

        if (AdLog.isEnabled()) {
            AdLog.i(LOG_TAG, "ZADE: starting Issue token call");
        }

        issueTokenCall.execute(executor, new CompletionBlock<IssueTokenResult>() {
            @Override
            public void onComplete(IssueTokenResult tokenResult) {
                // Wraps the token result's session and error message. Both are handed to every
                // waiting callback, and then session is replaced by the session from this result.
                AnonymousSessionResult sessionResult = new AnonymousSessionResult(tokenResult.getSession(),
                        tokenResult.getErrorMessage());
                onResult(sessionResult);
                session = sessionResult.getSession();
            }

            @Override
            public boolean runOnBackgroundThread() {
                return CompletionBlockUtil.isBlocked(this);
            }

        });
    }

    public void callRegisterDevice(final Executor executor, final String deviceId,
            final ZapAnonymousAuthorizationStorage storage) {
        ApiCall<RegisterDeviceResult> registerDeviceCall = new RegisterDeviceCall(deviceId);

        registerDeviceCall.execute(executor, new CompletionBlock<RegisterDeviceResult>() {
            @Override
            public void onComplete(RegisterDeviceResult registerDeviceResult) {
                String userId = registerDeviceResult.getUserId();

                // A user ID means the device is registered. It is persisted so later
                // authentications go straight to issuing a token, and the request stays in
                // progress until that token call reports.
                if (userId != null) {
                    storage.setAnonymousUserId(userId);
                    callIssueToken(executor, userId, deviceId);
                } else {
                    // Without a user ID the flow ends here, delivering a result with no session
                    // and the call's error message.
                    onResult(new AnonymousSessionResult(null, registerDeviceResult.getErrorMessage()));
                }
            }

            @Override
            public boolean runOnBackgroundThread() {
                return CompletionBlockUtil.isBlocked(this);
            }
        });
    }

    /**
     * Posts the result to each queued callback through the main-thread executor, then clears the
     * queue and the in-progress flag so the next authenticate call starts a fresh request.
     */
    public synchronized void onResult(AnonymousSessionResult sessionResult) {
        for (int i = 0; i < mCompletionBlocks.size(); i++) {
            MainThreadExecutor.postResult(sessionResult, mCompletionBlocks.get(i));
        }
        mCompletionBlocks.clear();

        mRequestInProgress = false;
    }

    public synchronized void authenticateAnonymousUser(Executor executor, Context context, final CompletionBlock<AnonymousSessionResult> anonymousSessionResultBlock) {
        // Add the callback block to the list of callbacks waiting for this result
        mCompletionBlocks.add(anonymousSessionResultBlock);

        // If we are already waiting for a result don't call again
        if (mRequestInProgress) {
            // A request is already running, and this callback will be served by its onResult.
            return;
        } else {
            mRequestInProgress = true;
        }

        // Gets the storage for the received context and then performs proper calls to retrieve the session.
        final ZapAnonymousAuthorizationStorage storage = getStorage(context);
        // The storage supplies a device ID even on first run, since it generates one when none is
        // stored.
        final String deviceId = storage.getDeviceId();
        String anonymousUserId = storage.getAnonymousUserId();

        // A stored anonymous user ID skips registration; otherwise registration runs first and
        // chains into the token call.
        if (anonymousUserId != null) {
            callIssueToken(executor, anonymousUserId, deviceId);
        } else {
            callRegisterDevice(executor, deviceId, storage);
        }
    }

}
