/*
 * Holds a user session whose SNID is always set to MeldelixWFN. It carries a dapi token and that
 * token's expiration, which the session manager reads when it builds an auth context and rebuilds
 * from one.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.wwf3.common.utils.SocialUtil;

/**
 * User session with ZWFN login info
 */
public class MeldelixWFNSession extends UserSession {
    public long dapiTokenExpiration;

    public MeldelixWFNSession(String zid, String appKey, String appSecret, String token, long expiration) {
        super(zid, appKey, appSecret);
        this.dapiToken = token;
        this.dapiTokenExpiration = expiration;
        this.snid = SocialUtil.SNID.MeldelixWFN;
    }

    @Override
    public String getDapiToken() {
        return dapiToken;
    }

    /**
     * Replaces the token and its expiration together so the two values never describe different
     * tokens.
     */
    public void update(String token, long expiration) {
        this.dapiToken = token;
        this.dapiTokenExpiration = expiration;
    }

    public long getDapiTokenExpiration() {
        return dapiTokenExpiration;
    }
}
