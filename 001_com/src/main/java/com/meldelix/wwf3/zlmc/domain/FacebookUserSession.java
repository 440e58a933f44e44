/*
 * Session for a user signed in through Facebook that stores a DAPI token and its expiry;
 * getDapiToken sends the app key, network name, session id, secret and token through DAPIEncoder
 * rather than returning the raw token.
 */
package com.meldelix.wwf3.zlmc.domain;

import android.util.Log;

import com.meldelix.wwf3.common.utils.DAPIEncoder;
import com.meldelix.wwf3.common.utils.SocialUtil;

import org.json.JSONException;

public class FacebookUserSession extends UserSession {

  public long dapiTokenExpiration;

  public FacebookUserSession(final String appKey, final String appSecret, final String sessionId, final String dapiToken, final long dapiTokenExpiration) {
    super(appKey, appSecret, sessionId);

    this.dapiToken = dapiToken;
    this.dapiTokenExpiration = dapiTokenExpiration;
    super.snid = SocialUtil.SNID.Facebook;
  }

  @Override
  public String getDapiToken() {
    try {
      return DAPIEncoder.encodeSession(appKey, snid.toString(), sessionId, appSecret, dapiToken);
    } catch (JSONException e) {
      // An encoding failure is only logged and turns into a null token, so callers must handle
      // null.
      Log.e("FacebookUserSession", "Unable to encode facebook session");
      return null;
    }
  }

  /**
   * Replaces only the token and its expiry; the session id and secrets keep their constructor
   * values.
   */
  public void update(final String dapi_token, final long dapi_token_expiration) {
    this.dapiToken = dapi_token;
    this.dapiTokenExpiration = dapi_token_expiration;
  }
}
