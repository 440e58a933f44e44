/*
 * Wraps a login request under "login_request", filled either with a username and password or with
 * only an activation token.
 */
package com.meldelix.wfframework.network.session;

import com.google.gson.annotations.SerializedName;
import com.meldelix.wwf2.free.LoginRequest;

/**
 * GSON model for the login request.
 */
public class LoginUserRequestBody {
    @SerializedName("login_request")
    LoginRequest loginRequest;

    LoginUserRequestBody(String username, String password) {
        this.loginRequest = new LoginRequest();
        this.loginRequest.username = username;
        this.loginRequest.password = password;
    }

    /**
     * Only the token is set; username and password keep whatever LoginRequest starts them with.
     */
    LoginUserRequestBody(String activationToken) {
        this.loginRequest = new LoginRequest();
        this.loginRequest.token = activationToken;
    }
}
