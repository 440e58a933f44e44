package com.meldelix.sdk.mobileads.auth;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;
import com.meldelix.sdk.mobileads.service.ApiCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the auth service for an anonymous session token for this app, user and device.
 */
public class IssueTokenCall extends ApiCall<IssueTokenResult> {

    /**
     * Package-visible so that RegisterDeviceCall addresses the same auth plugin.
     */
    static final String PLUGIN = "auth";
    static final String METHOD = "issueToken";

    private final String mAppId;
    private final String mUserId;
    private final String mDeviceId;

    public IssueTokenCall(String appId, String userId, String deviceId) {
        super(PLUGIN, METHOD);
        mAppId = appId;
        mUserId = userId;
        mDeviceId = deviceId;
    }

    @Override
    public JSONObject getParameters() throws JSONException {
        // Keys are the service's parameter names. A null field makes put remove the key, so it is
        // left out of the request.
        JSONObject params = new JSONObject();
        params.put("appId", mAppId);
        params.put("userId", mUserId);
        params.put("deviceId", mDeviceId);
        return params;
    }

    @Override
    public IssueTokenResult createResult(SimpleHttpResponse httpResponse) {
        return new IssueTokenResult(httpResponse);
    }
}
