package com.meldelix.words2.zlmc.domain;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

public class AuthContext {
	/**
	 * key for storing the social network id
	 */
	public static String snidKey					= "snid";
	
	/**
	 * key for storing zids
	 */
	public static String zidKey						= "zid";
	
	/**
	 * key for storing application id
	 */
	public static String appIdKey					= "appId";
	
	/**
	 * key for storing user id
	 */
	public static String userIdKey				= "userId";
	
	/**
	 * key for storing token
	 */
	public static String tokenKey					= "token";
	
	/**
	 * key for storing the anonymous password
	 */
	public static String anonPasswordKey	= "anonPassword";
	
	/**
	 * key for storing the token expiration
	 */
	public static String tokenExpirationKey	= "tokenExpiration";
	
	
	/**
	 * key for storing the anonymous token expiration
	 */
	public static String anonTokenExpirationKey	= "anonTokenExpiration";
	
	/**
	 * stores the social network service identifier.
	 */
	private SocialUtil.SNID snid;

	/**
	 * the social network user account id.
	 */
	private String zid;
	
	private String appId; 
	
	private String userId;
	
	private String token;
	
	private String anonPassword;
	
	/**
	 * user token expiration time
	 */
	private long accessTokenExpires;
	

	/**
	 * anonymous token expiration time
	 */
	private String anonTokenExpires;
	
	/**
	 * Constructor
	 */
	public AuthContext() {
		// Every field starts from the same cleared state that clearData() restores later.
		clearData();
	}
	
	/**
	 * Return user SNID
	 */
	public SocialUtil.SNID getSNID() {
		return snid;
	}
	
	/**
	 * Set user SNID
	 * @param _snid
	 * 
	 */
	public void setSNID(SocialUtil.SNID _snid) {
		snid = _snid;
	}
	
	/**
	 * Return user ZID
	 * 
	 */
	public String getZid() {
		return zid;
	}
	
	/**
	 * Set user ZID
	 * @param _zid
	 * 
	 */
	public void setZid(String _zid) {
		zid = _zid;
	}
	
	/**
	 * Return app id
	 */
	public String getAppId() {
		return appId;
	}
	
	/**
	 * Set app id
	 * @param _app
	 * 
	 */
	public void setAppId(String _app) {
		appId = _app;
	}
	
	/**
	 * Return UserId
	 */
	public String getUserId() {
		return userId;
	}
	
	/**
	 * Set UserId
	 * @param _id
	 * 
	 */
	public void setUserId(String _id) {
		userId = _id;
	}
	
	/**
	 * Return Token
	 */
	public String getToken() {
		return token;
	}
	
	/**
	 * Set Token
	 * @param _token
	 * 
	 */
	public void setToken(String _token) {
		token = _token;
	}
	
	/**
	 * Return AnonPassword
	 */
	public String getAnonPassword() {
		return anonPassword;
	}
	
	/**
	 * Set AnonPassword
	 * @param _password
	 * 
	 */
	public void setAnonPassword(String _password) {
		anonPassword = _password;
	}
	
	/**
	 * Return the access token expiration time in Long
	 * 
	 */
	public long getAccessTokenExpires()
	{
	  return accessTokenExpires;
	}
	
	/**
	 * Set the access token expiration time in Long
	 * 
	 */
	public void setAccessTokenExpires(long time)
	{
	  accessTokenExpires = time;
	}
	
	/**
	 * Return the anonymous token expiration time
	 * 
	 */
	public String getAnonTokenExpires()
	{
	  return anonTokenExpires;
	}
	
	/**
	 * Set the anonymous token expiration time
	 * 
	 */
	public void setAnonTokenExpires(String time)
	{
	  anonTokenExpires = time;
	}
	
	public void clearData() {
		// -1 marks "no expiration known"; the other fields use null for the same purpose.
		accessTokenExpires = -1;
		snid			= null;
		zid				= null;
		appId			= null;
		userId			= null;
		token			= null;
		anonPassword	= null;
		anonTokenExpires= null;
	}
}
