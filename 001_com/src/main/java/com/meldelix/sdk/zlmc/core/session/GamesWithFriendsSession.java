/*
 * A GamesWithFriends session whose DAPI token is the raw token. update replaces the token and its
 * expiry together.
 */
package com.meldelix.sdk.zlmc.core.session;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

public class GamesWithFriendsSession extends UserSession {
    private static final String logTag = GamesWithFriendsSession.class.getSimpleName();

    private long dapiTokenExpiration;

    public GamesWithFriendsSession(String zid, String appId, String userId, String token, long dapiTokenExpiration) {
        super(zid, appId, userId);
        this.token = token;
        this.dapiTokenExpiration = dapiTokenExpiration;
        this.snid = SNID.GamesWithFriends;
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
