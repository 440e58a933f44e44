/*
 * Holds a registration payload that Gson serializes as a "user" object with login, email,
 * password, name and "phone-number" fields.
 */
package com.meldelix.words2.user.data;

import com.google.gson.annotations.SerializedName;

final class RegisterUserRequestBody
{
    public static class User
    {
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

    @SerializedName("user")
    private User user;

    public RegisterUserRequestBody(String login, String name, String password, String phoneNumber)
    {
        this.user = new User();
        this.user.login = login;
        // The login is sent in both the login and the email field; the constructor takes no
        // separate email.
        this.user.email = login;
        this.user.password = password;
        this.user.name = name;
        this.user.phoneNumber = phoneNumber;
    }
}
