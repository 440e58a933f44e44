/*
 * Gson-mapped summary of an account recently used on this device: display name, login, Facebook
 * user and permission flags, password flags, a valid-login flag and the Facebook name. Every field
 * carries @Expose, so all eight are kept when Gson is configured to exclude fields without that
 * annotation. The constructor sets every field once, and the getters and toString only read them.
 */
package com.meldelix.wfframework.datamodel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RecentFromDeviceId {
    @Expose @SerializedName("name")
    private final String mName;

    @Expose @SerializedName("login")
    private final String mLogin;

    @Expose @SerializedName("facebook_user")
    private final boolean mFacebookUser;

    @Expose @SerializedName("has_facebook_permissions")
    private final boolean mHasFacebookPermissions;

    @Expose @SerializedName("set_password")
    private final boolean mSetPassword;

    /**
     * Read back through isPasswordUDID.
     */
    @Expose @SerializedName("is_password_udid")
    private final boolean mIsPasswordUdid;

    @Expose @SerializedName("has_valid_login")
    private final boolean mHasValidLogin;

    @Expose @SerializedName("facebook_name")
    private final String mFacebookName;

    /**
     * The six booleans are positional and must follow the parameter order. Swapping two flags
     * still compiles but maps the values to the wrong fields.
     */
    public RecentFromDeviceId(
            String name,
            String login,
            boolean isFacebookUser,
            boolean hasFacebookPermissions,
            boolean hasSetPassword,
            boolean isPasswordUDID,
            boolean hasValidLogin,
            String facebookName) {
        mName = name;
        mLogin = login;
        mFacebookUser = isFacebookUser;
        mHasFacebookPermissions = hasFacebookPermissions;
        mSetPassword = hasSetPassword;
        mIsPasswordUdid = isPasswordUDID;
        mHasValidLogin = hasValidLogin;
        mFacebookName = facebookName;
   }

    public String getName() {
        return mName;
    }

    public String getLogin() {
        return mLogin;
    }

    public boolean isFacebookUser() {
        return mFacebookUser;
    }

    public boolean hasFacebookPermissions() {
        return mHasFacebookPermissions;
    }

    public boolean hasSetPassword() {
        return mSetPassword;
    }

    public boolean isPasswordUDID() {
        return mIsPasswordUdid;
    }

    public boolean hasValidLogin() {
        return mHasValidLogin;
    }

    public String getFacebookName() {
        return mFacebookName;
    }

    /**
     * Lists every field, with the Facebook name placed after the Facebook user flag rather than in
     * declaration order.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("RECENT FROM DEVICE ID\n");
        builder.append("NAME = ").append(mName).append('\n');
        builder.append("LOGIN = ").append(mLogin).append('\n');
        builder.append("IS FB USER = ").append(mFacebookUser).append('\n');
        builder.append("FB NAME = ").append(mFacebookName).append('\n');
        builder.append("HAS FB PERMISSIONS = ").append(mHasFacebookPermissions).append('\n');
        builder.append("HAS SET PASSWORD = ").append(mSetPassword).append('\n');
        builder.append("IS PASSWORD UDID = ").append(mIsPasswordUdid).append('\n');
        builder.append("HAS VALID LOGIN = ").append(mHasValidLogin).append('\n');
        return builder.toString();
    }
}
