/*
 * Builds a compact JSON string. Keys a, n and u carry the app id, social network id and device id,
 * and key s nests the user id and access token.
 */
package com.meldelix.sdk.zlmc.core.util;

import org.json.JSONException;
import org.json.JSONObject;

public class DAPIEncoder {

    public static String encodeSession(String appId, String snid, String deviceId, String uid, String sessionToken)
            throws JSONException {

        JSONObject session = new JSONObject();
        session.put("user_id", uid);
        session.put("access_token", sessionToken);

        JSONObject dAPI = new JSONObject();
        dAPI.put("a", appId);
        dAPI.put("n", snid);
        dAPI.put("u", deviceId);
        dAPI.put("s", session);
        return dAPI.toString();
    }
}
