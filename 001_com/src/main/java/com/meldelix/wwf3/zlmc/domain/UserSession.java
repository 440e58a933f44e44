/*
 * Base for a signed-in session, holding the session id, app key and secret, a token field and the
 * social network id; subclasses supply getDapiToken.
 */
package com.meldelix.wwf3.zlmc.domain;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.wwf3.common.utils.SocialUtil;

public abstract class UserSession {
    public String sessionId;
    public String appKey;
    public String appSecret;
    public String dapiToken;
    public SocialUtil.SNID snid;

    public abstract String getDapiToken();

    /**
     * Empty arguments are only logged, and the fields are still set from them.
     */
    public UserSession(String sessionId, String appKey, String appSecret) {
        if (TextUtils.isEmpty(sessionId) || TextUtils.isEmpty(appKey) ||
            TextUtils.isEmpty(appSecret)) {
            Log.e("UserSession", "Some params were empty");
        }

        this.sessionId = sessionId;
        this.appKey = appKey;
        this.appSecret = appSecret;
    }
}
