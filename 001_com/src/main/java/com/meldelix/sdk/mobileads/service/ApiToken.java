/*
 * Holds the identity and session that ApiCall places in request headers, together with a JSON form
 * of the same token. The first constructor builds that JSON with short keys and also keeps the
 * network id, app id and auth token in fields. The JSON constructor stores only the object, so
 * those fields stay null or 0 until the setters are called. createTokenFromJSON returns null for
 * null input or for text that cannot be parsed.
 */
package com.meldelix.sdk.mobileads.service;

import android.util.Log;

import com.meldelix.sdk.mobileads.json.JSONObjectBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiToken {

    public static String LOG_TAG = "ApiToken";

    public static String PARSE_ERROR = "Error parsing tokenJSON";

    private final JSONObject mToken;

    private String mAppId;

    private int mSnid;

    private String mAuthToken;

    public ApiToken(int snid, String appId, String zid, String fbUserId, String token) {
        JSONObjectBuilder builder = new JSONObjectBuilder();
        builder.put(ApiTokenJson.AppId, appId);
        builder.put(ApiTokenJson.SocialNetworkId, snid);
        builder.put(ApiTokenJson.Zid, zid);

        mSnid = snid;
        mAppId = appId;
        mAuthToken = token;

        // Only the id equal to SocialNetworkId.Facebook nests the user id and access token in an
        // object under the session key. Every other id stores the token string directly as the
        // session.
        if (snid == SocialNetworkId.Facebook) {
            JSONObjectBuilder faceBookToken = new JSONObjectBuilder();
            faceBookToken.put(ApiTokenJson.FacebookUserId, fbUserId);
            faceBookToken.put(ApiTokenJson.FacebookAccessToken, token);
            builder.put(ApiTokenJson.Session, faceBookToken.getJSONObject());
        } else {
            builder.put(ApiTokenJson.Session, token);
        }

        mToken = builder.getJSONObject();
    }

    /**
     * Nothing is read out of the object, so getAppId and getAuthToken return null and getSnid
     * returns 0 unless set afterwards.
     */
    public ApiToken(JSONObject tokenObject) {
        mToken = tokenObject;
    }

    public static ApiToken createTokenFromJSON(String json) {
        if (json != null) {
            try {
                JSONObject tokenJSON = new JSONObject(json);
                return new ApiToken(tokenJSON);
            } catch (JSONException e) {
                Log.e(LOG_TAG, PARSE_ERROR, e);
            }
        }

        return null;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getAuthToken() {
        return mAuthToken;
    }

    public int getSnid() {
        return mSnid;
    }

    public JSONObject getToken() {
        return mToken;
    }

    /**
     * The setters change only the values used for headers; the stored JSON keeps its original
     * contents.
     */
    public void setAppId(String appId) {
        mAppId = appId;
    }

    public void setAuthToken(String authToken) {
        mAuthToken = authToken;
    }

    public void setSnid(int snid) {
        mSnid = snid;
    }

    @Override
    public String toString() {
        // Serializes the whole stored JSON, session value included, or returns "null" when the
        // object is null.
        return String.valueOf(mToken);
    }

    public interface ApiTokenJson {
        String AppId = "a";
        String SocialNetworkId = "n";
        String Zid = "u";
        String Session = "s";
        String FacebookUserId = "user_id";
        String FacebookAccessToken = "access_token";
    }

    public interface SocialNetworkId {
        int Facebook = 1;
        int Anonymous = 24;
        int Meldelix = 18;
        int Gwf = 22;
        int ZLive = 104;
    }
}
