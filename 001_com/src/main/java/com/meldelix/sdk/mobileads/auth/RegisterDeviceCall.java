package com.meldelix.sdk.mobileads.auth;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;
import com.meldelix.sdk.mobileads.service.ApiCall;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this device with the auth service, which answers with the anonymous user's id.
 */
public class RegisterDeviceCall extends ApiCall<RegisterDeviceResult> {

    /**
     * Sent to the same auth plugin as IssueTokenCall, under its own method name.
     */
    static final String METHOD = "registerDevice";

    private final String mDeviceId;

    public RegisterDeviceCall(String deviceId) {
        super(IssueTokenCall.PLUGIN, METHOD);
        mDeviceId = deviceId;
    }

    @Override
    public JSONObject getParameters() throws JSONException {
        // Only the device id is sent, and a null id leaves the key out.
        JSONObject params = new JSONObject();
        params.put("deviceId", mDeviceId);
        return params;
    }

    @Override
    public RegisterDeviceResult createResult(SimpleHttpResponse httpResponse) {
        return new RegisterDeviceResult(httpResponse);
    }
}
