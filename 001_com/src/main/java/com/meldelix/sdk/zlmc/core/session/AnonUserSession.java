/*
 * An anonymous session that keeps a password and an expiry held as a numeric string. Its token is
 * returned unencoded as the DAPI token, and getSessionMap exports it as a map.
 */
package com.meldelix.sdk.zlmc.core.session;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import java.util.HashMap;

public class AnonUserSession extends UserSession {
    String anonPassword;
    public String expires;

    public AnonUserSession(String zid, String appId, String userId, String password, String token, String expires) {
        super(zid, appId, userId);
        this.anonPassword = password;
        this.token = token;
        this.expires = expires;
        this.snid = SNID.Anonymous;
    }

    public HashMap<String, Object> getSessionMap() {
        HashMap<String, Object> output = new HashMap<>();
        output.put("zid", zid);
        output.put("user_id", userId);
        output.put("access_token", token);
        // parseLong turns "3600" into 3600L. It throws NumberFormatException if expires is null or
        // not numeric.
        output.put("expires", Long.parseLong(expires));

        return output;
    }

    /**
     * Replaces the token and expiry together; the password is kept.
     */
    public void update(String newAccessToken, String expires) {
        this.token = newAccessToken;
        this.expires = expires;
    }

    @Override
    public String getDapiToken() {
        return token;
    }
}
