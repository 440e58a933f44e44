/*
 * Holds the session of an anonymous user. The constructor stores the password, keeps the dAPI
 * token in the inherited extraData field and the expiry as a string, and tags the session with the
 * Anonymous network id. update replaces the token and expiry together, getDapiToken returns the
 * stored token unchanged, and getSessionMap exports the values with the expiry parsed to a long.
 */
package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import java.util.HashMap;

/*
 * This class is a placeholder for storing anonymous user information
 * 
 */

public class AnonUserSession extends UserSession
{
  String     anonPassword;
  
  public String tokenExpires;   // anon user token expiration
  
  
  public AnonUserSession(String zid, 
                         String userId,
                         String token,
                         String password,
                         String secret,     // dAPI Token
                         String expires)    // token expiration
  {
    super(zid, userId, token);
    
    anonPassword   = password;
    extraData      = secret;
    tokenExpires   = expires;
    snid           = SocialUtil.SNID.Anonymous;
  }

  public HashMap<String, Object> getSessionMap()
  {
    HashMap<String, Object> dict = new HashMap<String, Object>();
    dict.put("zid",    userId);
    dict.put("user_id", sessionKey);
    dict.put("access_token", extraData);
    // tokenExpires must hold decimal digits, as in "3600" becoming 3600L; a null or non-numeric
    // value makes Long.parseLong throw NumberFormatException.
    dict.put("expires",  Long.parseLong(tokenExpires));
    
    return dict;
  }
  
  public void update(String token, String expires)
  {
    extraData    = token;
    tokenExpires = expires;
  }

  @Override
  public String getDapiToken()
  {
    return extraData;
  }
  
}
