/*
 * Gson request body that nests the registration fields under a "user" key.
 */
package com.meldelix.wwf3.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for register user API
 */
public class RegisterUserRequestBody {

    @SerializedName("user")
    private User user;

    public RegisterUserRequestBody(String email, String name, String password, String phoneNumber) {
        this.user = new User();
        // The email is sent twice, once as the login and once as the email field.
        this.user.login = email;
        this.user.email = email;
        this.user.password = password;
        this.user.name = name;
        this.user.phoneNumber = phoneNumber;
    }

    public static class User {
        @SerializedName("login")
        public String login;

        @SerializedName("email")
        public String email;

        @SerializedName("name")
        public String name;

        @SerializedName("password")
        public String password;

        /**
         * Serialized under a hyphenated key, unlike the other plain keys.
         */
        @SerializedName("phone-number")
        public String phoneNumber;
    }
}
