/*
 * Keeps the process-wide authentication state in static fields: the signed-in user and the cookie
 * sent with requests. setAuthenticatedUser and setCookie are synchronized and keep the two in
 * step, while the getters read the fields without locking.
 */
package com.meldelix.wfframework.network;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;

public class WFCookieJar
{
    static private String cookie;
    static private User authenticatedUser;

    static public synchronized void setAuthenticatedUser(User user)
    {
        // Signing out clears the cookie; a user without a stored cookie leaves the previous cookie
        // in place.
        if (user == null)
        {
            WFCookieJar.cookie = null;
        }
        else
        {
            if (user.getGWFCookie() != null)
            {
                WFCookieJar.cookie = user.getGWFCookie();
            }
        }
        WFCookieJar.authenticatedUser = user;
    }

    @Nullable
    static public User getAuthenticatedUser()
    {
        return authenticatedUser;
    }

    @Nullable
    static public String getUserAuthentication()
    {
        if (authenticatedUser == null)
        {
            return null;
        }
        else
        {
            return authenticatedUser.getEncodedAuthentication();
        }
    }

    static public synchronized void setCookie(String cookie)
    {
        // Null or empty cookies are ignored, so the previous cookie stays.
        if (!TextUtils.isEmpty(cookie))
        {
            // Persist a changed cookie for the current user right away
            if ((WFCookieJar.authenticatedUser != null) && !cookie.equals(WFCookieJar.authenticatedUser.getGWFCookie()))
            {
                // If local storage reports no current user, the change is still applied to the
                // in-memory user and to the jar.
                try
                {
                    WFApplication.getInstance().getLocalStorage().updateCurrentUserGWFCookie(cookie);
                }
                catch (UserNotFoundException e)
                {
                }

                WFCookieJar.authenticatedUser.setGWFCookie(cookie);
            }
            WFCookieJar.cookie = cookie;
        }
    }

    @Nullable
    static public String getCookie()
    {
        return WFCookieJar.cookie;
    }
}
