/*
 * Holds an anonymous user's session: the constructor stores the stoken and its expiry string and
 * marks the network as Anonymous, update replaces both, and getSessionMap builds a map from them.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.wwf3.common.utils.SocialUtil;

import java.util.HashMap;

public class AnonUserSession extends UserSession {

  public String expires;

  public AnonUserSession(String appKey, String appSecret, final String zid, final String zSession, final String zStoken, final String zExpires) {
    super(appKey, appSecret, zid);

    this.dapiToken = zStoken;
    this.expires = zExpires;

    snid = SocialUtil.SNID.Anonymous;
  }

  @Override
  public String getDapiToken() {
    return dapiToken;
  }

  public HashMap<String, Object> getSessionMap() {
    final HashMap<String, Object> session = new HashMap<String, Object>();
    session.put("zid", sessionId);
    session.put("user_id", appSecret);
    session.put("access_token", dapiToken);
    // The expiry is kept as a string and parsed only here, so a null or non-numeric value makes
    // this throw NumberFormatException.
    session.put("expires", Long.parseLong(expires));
    return session;
  }

  public void update(final String zStoken, final String zExpires) {
    dapiToken = zStoken;
    expires = zExpires;
  }
}
