package com.meldelix.wwf2.free;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the session login request: a login name and password hash, or a Facebook payload.
 */
public class LoginRequest {
    @SerializedName("credentials")
    public final Credentials credentials;

    /**
     * Only the facebook field is set. login and password stay null.
     */
    public LoginRequest(String facebookPayload) {
        this.credentials = new Credentials(null, null, facebookPayload);
    }

    /**
     * The facebook field stays null. Both strings are stored as given.
     */
    public LoginRequest(String loginName, String password) {
        this.credentials = new Credentials(loginName, password, null);
    }

    public static class Credentials {
        @SerializedName("login")
        public final String login;
        @SerializedName("password")
        public final String password;
        @SerializedName("facebook")
        public final String facebook;

        Credentials(String login, String password, String facebook) {
            this.login = login;
            this.password = password;
            this.facebook = facebook;
        }
    }
}
