/*
 * A Facebook session whose DAPI token is not the raw token but an encoded bundle of app id,
 * network name, zid, user id and token.
 */
package com.meldelix.sdk.zlmc.core.session;

import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.DAPIEncoder;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

import org.json.JSONException;

public class FacebookUserSession extends UserSession {

    private static final String logTag = FacebookUserSession.class.getSimpleName();
    public long dapiTokenExpiration;

    public FacebookUserSession(String zid, String appId, String userId, String token, long dapiTokenExpiration) {
        super(zid, appId, userId);
        this.token = token;
        this.dapiTokenExpiration = dapiTokenExpiration;
        this.snid = SNID.Facebook;
    }

    public void update(String newToken, long dapiTokenExpiration) {
        this.token = newToken;
        this.dapiTokenExpiration = dapiTokenExpiration;
    }

    @Override
    public String getDapiToken() {
        String output = null;
        try {
            // If encoding throws a JSONException, the error is only logged and null is returned,
            // so callers can receive null.
            output = DAPIEncoder.encodeSession(this.appId, this.snid.toString(), this.zid, this.userId, this.token);
        } catch (JSONException e) {
            Log.e(logTag, "Unable to encode facebook session");
        }

        return output;
    }
}
