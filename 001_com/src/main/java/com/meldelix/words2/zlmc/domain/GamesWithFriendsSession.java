package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

/*
 * This class is a placeholder for storing user information
 * 
 */

public class GamesWithFriendsSession extends UserSession
{
  private static final String TAG3 = "GamesWithFriendsSession";
  
  /**
   * Unlike FacebookUserSession this field is private, so read it through getDapiTokenExpiration().
   */
  private long     dapiTokenExpiration;   // dapi token expiration in Long
 
  /**
   * Constructor with only mandatory fields
   * 
   * @param zid                -- zid
   * @param userId             -- User ID
   * @param accessToken        -- access token
   * @param dapiToken          -- dapi token
   * @param dapiTokenExpires   -- dapi token expiration
   */

  public GamesWithFriendsSession(String zid, 
                         String userId,
                         String accessToken,
                         String dapiToken,
                         long   dapiTokenExpires)
  {
    super(zid, userId, accessToken);
    
    // The dAPI token is kept in extraData and returned as-is by getDapiToken(), with no encoding.
    extraData            = dapiToken;
    dapiTokenExpiration  = dapiTokenExpires;
    snid                 = SocialUtil.SNID.GamesWithFriends;
  }

  
  /**
   * Update dapi token and its expiration
   * 
   * @param dapiToken     --  dapi token 
   * @param expires       --  dapi token expiration
   */

  public void update(String dapiToken, long expires)
  {
    // Replaces the token and its expiration together so they stay paired.
    extraData            = dapiToken;
    dapiTokenExpiration  = expires;
  }
  
  /**
   * Getter for dapi token
   */
  @Override
  public String getDapiToken()
  {
    return extraData;
  }
  
  public long getDapiTokenExpiration()
  {
    return dapiTokenExpiration;
  }
  
}
