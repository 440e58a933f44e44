/*
 * Base class for the per-network sessions. Each subclass sets token and snid and decides how
 * getDapiToken builds its token.
 */
package com.meldelix.sdk.zlmc.core.session;

import android.text.TextUtils;
import android.util.Log;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

public abstract class UserSession {
    private static final String logTag = UserSession.class.getSimpleName();

    public SNID snid;
    public String zid;
    public String appId;
    public String userId;
    public String token;

    UserSession(String zid, String appId, String userId) {
        this.zid = zid;
        this.appId = appId;
        this.userId = userId;
        // Empty ids are only logged; the session is still built with them.
        if (TextUtils.isEmpty(this.zid) || TextUtils.isEmpty(this.appId) || TextUtils.isEmpty(this.userId)) {
            Log.e(logTag, "Some params were empty");
        }
    }

    public abstract String getDapiToken();
}
