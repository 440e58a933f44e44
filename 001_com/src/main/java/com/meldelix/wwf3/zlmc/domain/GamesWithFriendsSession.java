/*
 * Session for a GamesWithFriends sign-in that returns its stored DAPI token as is, unlike the
 * Facebook session, together with a numeric expiry that update replaces alongside the token.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.wwf3.common.utils.SocialUtil;

public class GamesWithFriendsSession extends UserSession {

  public long dapiTokenExpiration;

  public GamesWithFriendsSession(final String appKey, final String appSecret, final String sessionId, final String dapiToken, final long dapiTokenExpiration) {
    super(appKey, appSecret, sessionId);

    this.dapiToken = dapiToken;
    this.dapiTokenExpiration = dapiTokenExpiration;
    super.snid = SocialUtil.SNID.GamesWithFriends;
  }

  @Override
  public String getDapiToken() {
    return dapiToken;
  }

  public long getDapiTokenExpiration() {
    return dapiTokenExpiration;
  }

  /**
   * The session id and secrets keep their constructor values.
   */
  public void update(final String zStoken, final long zExpires) {
    this.dapiToken = zStoken;
    this.dapiTokenExpiration = zExpires;
  }
}
