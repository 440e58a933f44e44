package com.meldelix.sdk.mobileads.auth;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;
import com.meldelix.sdk.mobileads.service.ApiResult;

import org.json.JSONObject;

/**
 * The anonymous user id the auth service gave this device, or null.
 */
public class RegisterDeviceResult extends ApiResult {

    private final String mUserId;

    public RegisterDeviceResult(SimpleHttpResponse httpResponse) {
        super(httpResponse);
        Object data = getData();
        mUserId = data instanceof JSONObject ? ((JSONObject) data).optString("userId", null) : null;
    }

    public String getUserId() {
        return mUserId;
    }
}
