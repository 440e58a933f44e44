/*
 * Immutable record, mapped by Gson, of the account most recently used from a device. It holds the
 * name and login, Facebook link and permission flags, password state and whether the login is
 * valid. toString lays out each field on its own labelled line.
 */
package com.meldelix.words2.user.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentFromDeviceId {
  @Expose
  @SerializedName("name")
  private final String name;

  @Expose
  @SerializedName("login")
  private final String login;

  @Expose
  @SerializedName("facebook_user")
  private final boolean facebookUser;

  @Expose
  @SerializedName("has_facebook_permissions")
  private final boolean hasFacebookPermissions;

  @Expose
  @SerializedName("set_password")
  private final boolean setPassword;

  @Expose
  @SerializedName("is_password_udid")
  private final boolean passwordUdid;

  @Expose
  @SerializedName("has_valid_login")
  private final boolean validLogin;

  @Expose
  @SerializedName("facebook_name")
  private final String facebookName;

  /**
   * Arguments follow field order. Five adjacent booleans mean two swapped arguments would still
   * compile.
   */
  public RecentFromDeviceId(final String name, final String login, final boolean facebookUser,
                              final boolean hasFacebookPermissions, final boolean setPassword,
                              final boolean passwordUdid, final boolean validLogin, final String facebookName) {
    this.name = name;
    this.login = login;
    this.facebookUser = facebookUser;
    this.hasFacebookPermissions = hasFacebookPermissions;
    this.setPassword = setPassword;
    this.passwordUdid = passwordUdid;
    this.validLogin = validLogin;
    this.facebookName = facebookName;
  }

  public String getName() {
    return this.name;
  }

  public String getLogin() {
    return this.login;
  }

  public boolean isFacebookUser() {
    return this.facebookUser;
  }

  public boolean hasFacebookPermissions() {
    return this.hasFacebookPermissions;
  }

  public boolean hasSetPassword() {
    return this.setPassword;
  }

  public boolean isPasswordUDID() {
    return this.passwordUdid;
  }

  public boolean hasValidLogin() {
    return this.validLogin;
  }

  public String getFacebookName() {
    return this.facebookName;
  }

  @Override
  public String toString() {
    // facebookName is printed right after facebookUser, not in field order, and the text ends with
    // a newline.
    return "RECENT FROM DEVICE ID\n" +
      "NAME = " + this.name + "\n" +
      "LOGIN = " + this.login + "\n" +
      "IS FB USER = " + this.facebookUser + "\n" +
      "FB NAME = " + this.facebookName + "\n" +
      "HAS FB PERMISSIONS = " + this.hasFacebookPermissions + "\n" +
      "HAS SET PASSWORD = " + this.setPassword + "\n" +
      "IS PASSWORD UDID = " + this.passwordUdid + "\n" +
      "HAS VALID LOGIN = " + this.validLogin + "\n";
  }
}
