/*
 * Holds a MeldelixWFN user session, keeping the token in the inherited extraData field with its
 * expiry beside it; the constructor tags the session with the MeldelixWFN SNID, which
 * ZlmcSessionManager uses as the key when storing it.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

/**
 * The wrapper class used to contain the MeldelixWFN session information.
 */
public class MeldelixWFNSession extends UserSession {

    private long dapiTokenExpiration;

    public MeldelixWFNSession(String zid, String appId, String userId, String dapiToken, long expiration) {
        super(zid, appId, userId);
        extraData = dapiToken;
        dapiTokenExpiration = expiration;
        snid = SocialUtil.SNID.MeldelixWFN;
    }

    /**
     * Replaces the token and expiry in place; the SNID set by the constructor is left as it is.
     */
    public void update(String dapiToken, long expiration) {
        extraData = dapiToken;
        dapiTokenExpiration = expiration;
    }

    @Override
    public String getDapiToken() {
        return extraData;
    }

    public long getDapiTokenExpiration() {
        return dapiTokenExpiration;
    }
}
