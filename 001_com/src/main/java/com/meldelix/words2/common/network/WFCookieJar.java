/*
 * Keeps the signed-in user and the session cookie in static fields shared across the app.
 * setAuthenticatedUser takes the cookie from the user when it has one. setCookie stores cookies
 * seen on responses and writes a changed cookie to local storage and to the user. The getters feed
 * the request interceptor.
 */
package com.meldelix.words2.common.network;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

/**
 * Holds the authenticated user and the session cookie.
 */
public class WFCookieJar {

    private static User sAuthenticatedUser;
    private static String sCookie;

    public static synchronized void setAuthenticatedUser(User authenticatedUser) {
        // Clearing the user clears the cookie, while a user without a cookie keeps the previous
        // cookie.
        if (authenticatedUser == null) {
            sCookie = null;
        }
        else if (authenticatedUser.getGWFCookie() != null) {
            sCookie = authenticatedUser.getGWFCookie();
        }
        sAuthenticatedUser = authenticatedUser;
    }

    @Nullable
    public static User getAuthenticatedUser() {
        return sAuthenticatedUser;
    }

    @Nullable
    public static String getUserAuthentication() {
        return sAuthenticatedUser != null ? sAuthenticatedUser.getEncodedAuthentication() : null;
    }

    public static synchronized void setCookie(String cookie) {
        if (TextUtils.isEmpty(cookie)) {
            return;
        }

        if (sAuthenticatedUser != null && !cookie.equals(sAuthenticatedUser.getGWFCookie())) {
            // A UserNotFoundException from storage is ignored, so the in-memory user is updated
            // even when the stored record is not.
            try {
                WFApplication.getInstance().getLocalStorage().updateCurrentUserGWFCookie(cookie);
            } catch (UserNotFoundException e) {
            }
            sAuthenticatedUser.setGWFCookie(cookie);
        }
        sCookie = cookie;
    }

    @Nullable
    public static String getCookie() {
        return sCookie;
    }
}
