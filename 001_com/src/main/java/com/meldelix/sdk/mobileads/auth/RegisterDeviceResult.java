/*
 * Wraps a device-registration API response and pulls the user id out of its data once, when
 * constructed, so getUserId only returns the stored value.
 */
package com.meldelix.sdk.mobileads.auth;

import android.util.Log;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;
import com.meldelix.sdk.mobileads.service.ApiResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Concrete implementation of a RegisterDeviceResult.
 */
public class RegisterDeviceResult extends ApiResult {
    private static final String LOG_TAG = RegisterDeviceResult.class.getSimpleName();

    private final String mUserId;

    public RegisterDeviceResult(SimpleHttpResponse response) {
        super(response);
        // The user id is read once here; when getData() is not a JSONObject, readUserId yields
        // null and it stays null.
        mUserId = readUserId(getData());
    }

    /**
     * @return userid for result
     */
    public String getUserId() {
        return mUserId;
    }

    /**
     * @param data, comes from parent ApiResult
     * @return userid as string
     */
    public static String readUserId( Object data ) {
        return (data instanceof JSONObject) ? readUserIdFromJSON((JSONObject) data) : null;
    }

    /**
     * @param data
     * @return string userid
     */
    public static String readUserIdFromJSON(JSONObject data ) {
        String userId = null;
        try {
            // getString throws JSONException when the key is missing; that is logged and null is
            // returned instead.
            userId = data.getString("userId");
        } catch (JSONException e) {
            Log.e( LOG_TAG, "Exception parsing RegisterDeviceResult", e );
        }
        return userId;
    }
}
