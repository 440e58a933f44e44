package com.meldelix.sdk.mobileads.auth;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;
import com.meldelix.sdk.mobileads.service.ApiResult;

import org.json.JSONObject;

/**
 * The anonymous session the auth service issued, or null when the answer holds none.
 */
public class IssueTokenResult extends ApiResult {

    private final AnonymousSession mSession;

    public IssueTokenResult(SimpleHttpResponse httpResponse) {
        super(httpResponse);
        // Stays null unless the data is a JSON object holding apiKey, zid and token.
        AnonymousSession session = null;
        Object data = getData();
        if (data instanceof JSONObject) {
            JSONObject json = (JSONObject) data;
            // A null fallback means a missing key leaves the session null instead of holding a
            // placeholder.
            String apiKey = json.optString("apiKey", null);
            String zid = json.optString("zid", null);
            String token = json.optString("token", null);
            if (apiKey != null && zid != null && token != null) {
                // expiresAt is not required; when it is absent, optLong gives 0.
                session = new AnonymousSession(apiKey, zid, token, json.optLong("expiresAt"));
            }
        }
        mSession = session;
    }

    public AnonymousSession getSession() {
        return mSession;
    }
}
