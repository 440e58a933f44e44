/*
 * Immutable holder whose eight fields map to snake_case JSON keys through Gson annotations. Every
 * field is final and read only through getters. toString writes a multi-line dump with one
 * labelled value per line.
 */
package com.meldelix.wwf3.user.domain;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentFromDeviceId {
    @SerializedName("name")
    @Expose
    private final String name;

    @SerializedName("login")
    @Expose
    private final String login;

    @SerializedName("facebook_user")
    @Expose
    private final boolean facebookUser;

    @SerializedName("has_facebook_permissions")
    @Expose
    private final boolean facebookPermissions;

    @SerializedName("set_password")
    @Expose
    private final boolean setPassword;

    /**
     * The field name, the JSON key is_password_udid and the getter isPasswordUDID all differ. Only
     * the SerializedName value ties the field to the JSON, so keep it when renaming.
     */
    @SerializedName("is_password_udid")
    @Expose
    private final boolean isUDIDLogin;

    /**
     * Filled from the constructor parameter validLogin.
     */
    @SerializedName("has_valid_login")
    @Expose
    private final boolean hasValidLogin;

    @SerializedName("facebook_name")
    @Expose
    private final String facebookName;

    /**
     * Argument order is name, login, facebookUser, facebookPermissions, setPassword, isUDIDLogin,
     * validLogin, facebookName. Five booleans run in a row, so swapping two of them still
     * compiles.
     */
    public RecentFromDeviceId(String name, String login, boolean facebookUser,
                              boolean facebookPermissions,
                              boolean setPassword, boolean isUDIDLogin,
                              boolean validLogin, String facebookName) {
        this.name = name;
        this.login = login;
        this.facebookUser = facebookUser;
        this.facebookPermissions = facebookPermissions;
        this.setPassword = setPassword;
        this.isUDIDLogin = isUDIDLogin;
        this.hasValidLogin = validLogin;
        this.facebookName = facebookName;
    }

    public String getFacebookName() {
        return facebookName;
    }

    public String getLogin() {
        return login;
    }

    public String getName() {
        return name;
    }

    public boolean hasFacebookPermissions() {
        return facebookPermissions;
    }

    public boolean hasSetPassword() {
        return setPassword;
    }

    public boolean hasValidLogin() {
        return hasValidLogin;
    }

    public boolean isFacebookUser() {
        return facebookUser;
    }

    public boolean isPasswordUDID() {
        return isUDIDLogin;
    }

    // -----------------------------------------------------
    // Overrides
    // -----------------------------------------------------
    @Override
    public String toString() {
        // The printed order differs from the field order, since FB NAME comes right after IS FB
        // USER. A null name prints as NAME = null, because StringBuilder.append writes "null" for
        // a null String. Every line, including the last, ends with a newline.
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append("RECENT FROM DEVICE ID").append('\n');
        strBuilder.append("NAME = ").append(name).append('\n')
                .append("LOGIN = ");
        strBuilder.append(login).append('\n')
                .append("IS FB USER = ");
        strBuilder.append(facebookUser).append('\n')
                .append("FB NAME = ");
        strBuilder.append(facebookName).append('\n')
                .append("HAS FB PERMISSIONS = ");
        strBuilder.append(facebookPermissions).append('\n')
                .append("HAS SET PASSWORD = ");
        strBuilder.append(setPassword).append('\n')
                .append("IS PASSWORD UDID = ");
        strBuilder.append(isUDIDLogin).append('\n')
                .append("HAS VALID LOGIN = ");
        strBuilder.append(hasValidLogin).append('\n');
        return strBuilder.toString();
    }
}
