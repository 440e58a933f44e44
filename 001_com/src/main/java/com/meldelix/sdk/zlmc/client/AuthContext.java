/*
 * Holds the signed-in user's authentication data for one social network: ids, token, anonymous
 * password and both expiries. The constructor and clearData reset it to one empty state. The
 * public key names match the fields one for one, but nothing in this class reads them.
 */
package com.meldelix.sdk.zlmc.client;

import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;

public class AuthContext {

	/**
	 * These are public and not final, so any code can reassign them.
	 */
	public static String snidKey= "snid";
	public static String zidKey= "zid";
	public static String appIdKey= "appId";
	public static String userIdKey= "userId";
	public static String tokenKey= "token";
	public static String anonPasswordKey= "anonPassword";
	public static String tokenExpirationKey= "tokenExpiration";
	public static String anonTokenExpirationKey= "anonTokenExpiration";
	
	private SNID snid;
	private String zid;
	private String appId;
	private String userId;
	private String token;
	private String anonPassword;
	/**
	 * A long in milliseconds or seconds is not shown; -1 after a reset. The anonymous expiry below
	 * is kept as a String instead.
	 */
	private long accessTokenExpires;
	private String anonTokenExpires;
	
	public AuthContext() {
		// Starting through clearData gives a new context the same state as one that was reset,
		// including the -1 expiry.
		clearData();
	}
	
	public SNID getSNID() {
		return snid;
	}
	
	public void setSNID (SNID snid){
		this.snid = snid;
	}
	
	public String getZid() {
		return zid;
	}

	public void setZid(String zid) {
		this.zid = zid;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
	
	public String getAnonPassword() {
		return anonPassword;
	}

	public void setAnonPassword(String anonPassword) {
		this.anonPassword = anonPassword;
	}

	public long getAccessTokenExpires() {
		return accessTokenExpires;
	}

	public void setAccessTokenExpires(long accessTokenExpires) {
		this.accessTokenExpires = accessTokenExpires;
	}
	
	public String getAnonTokenExpires() {
		return anonTokenExpires;
	}

	public void setAnonTokenExpires(String anonTokenExpires) {
		this.anonTokenExpires = anonTokenExpires;
	}

	public void clearData() {
		this.accessTokenExpires = -1;
		this.snid = null;
		this.zid = null;
		this.appId = null;
		this.userId = null;
		this.token = null;
		this.anonPassword = null;
		this.anonTokenExpires = null;
	}
}
