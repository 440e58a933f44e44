/*
 * Holds a Facebook user session, keeping the dAPI token in the inherited extraData field and its
 * expiry as a long. update replaces both values together. getDapiToken does not return the raw
 * token; it encodes it with the other session values.
 */
package com.meldelix.words2.zlmc.domain;

import android.util.Log;

import com.meldelix.words2.common.utils.DAPIEncoder;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;

import org.json.JSONException;

/*
 * This class is a placeholder for storing user information
 * 
 */

public class FacebookUserSession extends UserSession
{
  private static final String TAG2 = "FacebookUserSession"; 
  
  public long   dapiTokenExpiration;  // dAPI token expiration in Long
  
  public FacebookUserSession(String zid, 
                         String userId,
                         String sessionKey,
                         String dapiToken, 
                         long dapiTokenExpires)
  {
    super(zid, userId, sessionKey);
    
    extraData             = dapiToken;
    dapiTokenExpiration   = dapiTokenExpires;
    snid                  = SocialUtil.SNID.Facebook;
  }

  public void update(String dapiToken, long expires)
  {
    extraData           = dapiToken;
    dapiTokenExpiration = expires;
  }
  
  @Override
  public String getDapiToken()
  {
    try
    {
      // Combines the inherited access token, the network name, user id, session key and dAPI token
      // into one encoded string; if encoding fails the error is logged and null is returned, so
      // callers must handle null.
      return DAPIEncoder.encodeSession(accessToken, snid.toString(), userId, sessionKey, extraData);
    }
    catch (JSONException e)
    {
      Log.e(TAG2, "Unable to encode facebook session");
    }
    
    return null;
  }

}
