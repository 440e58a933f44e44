/*
 * Mutable holder for authentication data gathered during sign-in: network id, zid, app id, user
 * id, token, two expiry values and an anonymous password. The constructor starts every field
 * cleared through clearData, which can also reset them all at once later. Callers fill it through
 * the setters or the public fields directly, since both are exposed.
 */
package com.meldelix.wwf3.zlmc.domain;

import com.meldelix.wwf3.common.utils.SocialUtil;

public class AuthContext {

  /**
   * Uses -1 as its unset value after clearData, because a primitive long cannot be null.
   */
  public long accessTokenExpires;
  public SocialUtil.SNID snid;
  public String zid;
  public String appId;
  public String userId;
  public String token;
  /**
   * Kept as a string, unlike accessTokenExpires, so its unset value is null rather than -1.
   */
  public String anonTokenExpires;
  public String passwordNew;

  public AuthContext() {
    clearData();
  }

  public void clearData() {
    accessTokenExpires = -1;
    snid = null;
    zid = null;
    appId = null;
    userId = null;
    token = null;
    passwordNew = null;
    anonTokenExpires = null;
  }

  public long getAccessTokenExpires() {
    return accessTokenExpires;
  }

  /**
   * The anon-password getter and setter read and write passwordNew.
   */
  public String getAnonPassword() {
    return passwordNew;
  }

  public String getAnonTokenExpires() {
    return anonTokenExpires;
  }

  public String getAppId() {
    return appId;
  }

  public SocialUtil.SNID getSNID() {
    return snid;
  }

  public String getToken() {
    return token;
  }

  public String getUserId() {
    return userId;
  }

  public String getZid() {
    return zid;
  }

  public void setAccessTokenExpires(final long accessTokenExpires) {
    this.accessTokenExpires = accessTokenExpires;
  }

  public void setAnonPassword(final String passwordNew) {
    this.passwordNew = passwordNew;
  }

  public void setAnonTokenExpires(final String anonTokenExpires) {
    this.anonTokenExpires = anonTokenExpires;
  }

  public void setAppId(final String appId) {
    this.appId = appId;
  }

  public void setSNID(final SocialUtil.SNID snid) {
    this.snid = snid;
  }

  public void setToken(final String token) {
    this.token = token;
  }

  public void setUserId(final String userId) {
    this.userId = userId;
  }

  public void setZid(final String zid) {
    this.zid = zid;
  }
}
