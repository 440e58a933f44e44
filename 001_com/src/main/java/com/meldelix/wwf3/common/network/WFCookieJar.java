/*
 * Process-wide holder of the logged-in user and of the session cookie sent with requests.
 * setAuthenticatedUser seeds the cookie from the user. setCookie keeps a newer server cookie in
 * sync on the user object and in local storage. The setters are synchronized; the getters are not.
 */
package com.meldelix.wwf3.common.network;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.user.data.User;
import com.meldelix.wwf3.user.data.UserNotFoundException;

public class WFCookieJar {

    public static String cookie;
    public static User authenticatedUser;

    @Nullable
    public static User getAuthenticatedUser() {
        return authenticatedUser;
    }

    @Nullable
    public static String getCookie() {
        return cookie;
    }

    @Nullable
    public static String getUserAuthentication() {
        return authenticatedUser != null ? authenticatedUser.getEncodedAuthentication() : null;
    }

    public static synchronized void setAuthenticatedUser(final User user) {
        // Null means logout and clears the cookie. A user without a stored cookie keeps whatever
        // cookie is already held.
        if (user == null) {
            cookie = null;
        } else if (user.getGWFCookie() != null) {
            cookie = user.getGWFCookie();
        }
        authenticatedUser = user;
    }

    public static synchronized void setCookie(final String newCookie) {
        if (TextUtils.isEmpty(newCookie)) {
            return;
        }
        // Example: the user holds cookie "A" and the server sends "B", so local storage and the
        // user both become "B". If the user is missing from storage, the in-memory update still
        // happens.
        if ((authenticatedUser != null) && !newCookie.equals(authenticatedUser.getGWFCookie())) {
            try {
                WFApplication.getInstance().getLocalStorage().updateCurrentUserGWFCookie(newCookie);
            } catch (UserNotFoundException unf) {
            }
            authenticatedUser.setGWFCookie(newCookie);
        }
        cookie = newCookie;
    }
}
