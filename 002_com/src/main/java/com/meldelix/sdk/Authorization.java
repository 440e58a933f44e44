/*
 * Signs in an anonymous user with up to two API calls. If no anonymous user ID is stored, it
 * registers the device to get one and saves it; then it requests a token for that ID and builds a
 * Session from the reply. Each step is one synchronous ApiCall with no session, and verifyResult
 * checks its result before fields are read from the response's data object. Failures come back
 * inside a TaskResult rather than as exceptions, and the listener overload runs the same flow on
 * TaskPool.
 */
package com.meldelix.sdk;


import com.meldelix.sdk.economy.core.MeldelixError;
import com.meldelix.sdk.economy.core.TaskPool;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class Authorization {

    private static final String API_REGISTER_DEVICE = "auth.registerDevice";

    private static final String API_ISSUE_TOKEN = "auth.issueToken";
    private static final String API_ERROR_KEY = "error";

    private static final String LOG_TAG = "Authorization";

    private static final String APP_KEY = "appId";
    private static final String PASSWORD_KEY = "password";
    private static final String USER_KEY = "userId";
    private static final String TOKEN_KEY = "token";
    private static final String ZID_KEY = "zid";
    private static final String EXPIRES_KEY = "expires";
    private static final String PLUGIN_DATA_KEY = "data";

    /**
     * Holds only static methods and cannot be instantiated.
     */
    private Authorization() {
    }

    /**
     * Blocks and attempts to authenticate the anonymous user.
     *
     * @return A TaskResult, containing either the Session when authorization was successful or a MeldelixError containing
     * information about the failure encountered.
     */
    protected static TaskResult<Session> authenticateAnonymousUser() {
        // The device ID is sent as the password both when registering and when issuing the token.
        TaskResult<Session> result;
        String userId = MeldelixApplicationImpl.INSTANCE.getAnonymousUserId();
        if (userId != null) {
            result = issueToken(userId, MeldelixApplicationImpl.INSTANCE.getAppId(), MeldelixApplicationImpl.INSTANCE.getDeviceId());
        } else {
            // The ID is read again under the class lock. If several threads arrive with no stored
            // ID, the first registers and stores one, and the later ones re-read it before
            // deciding whether to register.
            synchronized (Authorization.class) {
                userId = MeldelixApplicationImpl.INSTANCE.getAnonymousUserId();
                if (userId != null) {
                    result = issueToken(userId, MeldelixApplicationImpl.INSTANCE.getAppId(), MeldelixApplicationImpl.INSTANCE.getDeviceId());
                } else {
                    ApiCall registerDevice = registerDeviceTask(MeldelixApplicationImpl.INSTANCE.getDeviceId());
                    TaskResult<JSONObject> registerResult = registerDevice.execute();
                    try {
                        JSONObject registerResponse = verifyResult(registerResult, LOG_TAG, "registerToken");
                        if (registerResult.getError() == null) {
                            // The new user ID comes from data.userId in the register response; a
                            // missing key throws JSONException, which is handled below.
                            userId = registerResponse.getJSONObject(PLUGIN_DATA_KEY).getString(USER_KEY);
                            // Stored before the token is requested, so a later call skips
                            // registration even if this token request fails.
                            MeldelixApplicationImpl.INSTANCE.setAnonymousUserId(userId);
                            result = issueToken(userId, MeldelixApplicationImpl.INSTANCE.getAppId(), MeldelixApplicationImpl.INSTANCE.getDeviceId());
                        } else {
                            result = new TaskResult<Session>(null, registerResult.getError());
                        }
                    } catch (JSONException e) {
                        MeldelixLogger.log(Log.ERROR, LOG_TAG, "Unable to parse API response when connecting anonymous user: " + e.toString());
                        // Parse failures are reported in the INTERNAL domain with code -1, unlike
                        // the PLUGIN errors that verifyResult sets.
                        result = new TaskResult<Session>(null, new MeldelixError(MeldelixError.Domain.INTERNAL,
                                -1, "Unable to parse API response"));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Asynchronously attempts to authenticate the anonymous user. You must install a ResponseListener to be notified
     * when the operation completes.
     *
     * @param listener {@code ResponseListener} that will be notified of results.
     */
    public static void authenticateAnonymousUser(final ResponseListener<Session> listener) {
        // The listener is called on a TaskPool thread with the TaskResult that the blocking
        // overload returns.
        TaskPool.INSTANCE.execute(new Runnable() {

            @Override
            public void run() {
                listener.onComplete(authenticateAnonymousUser());
            }
        });
    }

    /**
     * Records API-level failures on the result it is given, so callers must check
     * result.getError() afterwards. A transport error is only logged and null is returned, and a
     * null response sets a PLUGIN error. A response with an error key also sets a PLUGIN error but
     * is still returned; for example {"error":{"code":5}} under issueToken gives the message Error
     * from Meldelix API (issueToken): {"code":5}.
     */
    protected static JSONObject verifyResult(TaskResult<JSONObject> result, String logTag, String resultContext) throws JSONException {
        JSONObject response = null;
        if (result.getError() != null) {
            MeldelixLogger.log(Log.ERROR, logTag, "Error from Meldelix API (" + resultContext + "): " + result.getError());
        } else {
            response = result.getResult();
            if (response == null) {
                result.setError(new MeldelixError(MeldelixError.Domain.PLUGIN, 1, "Meldelix API response is null ("
                        + resultContext + ")"));
                MeldelixLogger.log(Log.ERROR, logTag, result.getError().getMessage());
            } else if (response.has(API_ERROR_KEY)) {
                result.setError(new MeldelixError(MeldelixError.Domain.PLUGIN, 1, "Error from Meldelix API ("
                        + resultContext + "): " + response.getJSONObject(API_ERROR_KEY).toString()));
                MeldelixLogger.log(Log.ERROR, logTag, result.getError().getMessage());
            }
        }
        return response;
    }

    /**
     * Sends only the password field (the device ID from the caller); the call has no session
     * because the user is not yet authenticated.
     */
    private static ApiCall registerDeviceTask(String password) {
        ApiCall call;
        JSONObject params = new JSONObject();
        try {
            /* Don't include "userId" in the request */
            params.put(PASSWORD_KEY, password);

            call = new ApiCall(API_REGISTER_DEVICE, params, null);
        } catch (JSONException e) {
            MeldelixLogger.log(Log.ERROR, LOG_TAG, "Unable to construct call to register device for anonymous user: " + e.toString());
            call = null;
        }

        return call;
    }

    /**
     * Builds the auth.issueToken call with userId, appId and password fields, again with no
     * session.
     */
    private static ApiCall issueTokenTask(String user, String appId, String password) {
        ApiCall call;
        JSONObject params = new JSONObject();
        try {
            params.put(USER_KEY, user);
            params.put(APP_KEY, appId);
            params.put(PASSWORD_KEY, password);

            call = new ApiCall(API_ISSUE_TOKEN, params, null);
        } catch (JSONException e) {
            MeldelixLogger.log(Log.ERROR, LOG_TAG, "Unable to construct call to issue token for anonymous user: " + e.toString());
            call = null;
        }

        return call;
    }

    /**
     * Any exception while reading token, zid or expires, such as a missing key or a non-numeric
     * expires, gives a result with a null Session and a PLUGIN error with code 0.
     */
    private static TaskResult<Session> assembleResult(String userId, JSONObject tokenData) {
        MeldelixError error = null;
        Session userSession = null;

        try {
            String token = tokenData.getString(TOKEN_KEY);
            String zid = tokenData.getString(ZID_KEY);
            long expires = tokenData.getLong(EXPIRES_KEY);
            userSession = new Session(24, zid, userId, token, expires);
        } catch (Exception e) {
            error = new MeldelixError(MeldelixError.Domain.PLUGIN, 0,
                    "Unable to assemble successful result when connecting anonymous user: " + e.toString());
            MeldelixLogger.log(Log.ERROR, LOG_TAG, error.getMessage());
        }

        return new TaskResult<Session>(userSession, error);
    }

    private static TaskResult<Session> issueToken(String userId, String appId, String password) {
        TaskResult<Session> result;
        ApiCall call = issueTokenTask(userId, appId, password);
        // Blocks until the token call completes.
        TaskResult<JSONObject> tokenResult = call.execute();
        try {
            JSONObject tokenResponse = verifyResult(tokenResult, LOG_TAG, "issueToken");
            if (tokenResult.getError() == null) {
                // Token fields are read from the response's data object; if that object is
                // missing, JSONException is thrown and becomes the INTERNAL parse error below.
                result = assembleResult(userId, tokenResponse.getJSONObject(PLUGIN_DATA_KEY));
            } else {
                result = new TaskResult<Session>(null, tokenResult.getError());
            }

        } catch (JSONException e) {
            MeldelixLogger.log(Log.ERROR, LOG_TAG, "Unable to parse API response when connecting anonymous user: " + e.toString());
            result = new TaskResult<Session>(null, new MeldelixError(MeldelixError.Domain.INTERNAL, -1,
                    "Unable to parse API response"));
        }
        return result;
    }
}
