/*
 * A MeldelixWFN session whose DAPI token is the raw token. It stores an expiry that update
 * replaces along with the token.
 */
package com.meldelix.sdk.zlmc.core.session;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

public class MeldelixWFNSession extends UserSession{
    private long dapiTokenExpiration;

    public MeldelixWFNSession(String zid, String appId, String userId, String token, long dapiTokenExpiration) {
        super(zid, appId, userId);
        this.token = token;
        this.dapiTokenExpiration = dapiTokenExpiration;
        this.snid = SNID.MeldelixWFN;
    }

    public void update(String token, long dapiTokenExpiration) {
        this.token = token;
        this.dapiTokenExpiration = dapiTokenExpiration;
    }

    @Override
    public String getDapiToken() {
        return token;
    }

    public long getDapiTokenExpiration() {
        return dapiTokenExpiration;
    }
}
