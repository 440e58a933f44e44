/*
 * Registration request body; Gson's annotations shape it as {"user": {...}} and use the hyphenated
 * key "phone-number".
 */
package com.meldelix.wfframework.network.user;

import com.google.gson.annotations.SerializedName;

final class RegisterUserRequestBody {
    public RegisterUserRequestBody(String email, String username, String password, String phoneNumber) {
        // The one email argument fills both login and email.
        user.login = email;
        user.email = email;
        user.password = password;
        user.name = username;
        user.phoneNumber = phoneNumber;
    }

    @SerializedName("user")
    private User user = new User();

    public static class User {
        @SerializedName("login")
        String login;

        @SerializedName("email")
        String email;

        @SerializedName("password")
        String password;

        @SerializedName("name")
        String name;

        @SerializedName("phone-number")
        String phoneNumber;
    }
}
