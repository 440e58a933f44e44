/*
 * Sets up to three headers on each outgoing request: Authorization from the session user's encoded
 * credentials, X-Access-Token when one is held, and a User-Agent that is always set.
 */
package com.meldelix.wfframework.appmodel;

import com.meldelix.wwf2.free.AccessTokenManager;
import com.meldelix.wwf2.free.AppEnvironment;
import com.meldelix.wwf2.free.AppInfo;
import com.meldelix.wwf2.free.AppInfoProvider;
import com.meldelix.wwf2.free.HttpHeaderProvider;
import com.meldelix.wwf2.free.MissingUserException;

import org.apache.http.HttpRequest;

/**
 * Adds the authorization, access token and user agent headers to outgoing
 * requests.
 */
public class AnalyticsDetailer implements HttpHeaderProvider {

    @Override
    public void addCustomHeaders(HttpRequest request) {
        // A missing user is swallowed so the request still goes out with the other headers.
        try {
            String authorizationHeader = AppEnvironment.getInstance().getSession().getUser().getEncodedAuthentication();

            if (authorizationHeader != null)
                request.setHeader("Authorization", authorizationHeader);
        } catch (MissingUserException e) {
            // no user logged in, so no authorization header.
        }

        if (AccessTokenManager.getInstance().hasAccessToken()) {
            request.setHeader("X-Access-Token", AccessTokenManager.getInstance().getAccessToken());
        }

        // setup the user agent string.
        StringBuilder userAgent = new StringBuilder();
        AppInfo appInfo = AppInfoProvider.getAppInfo();
        String appName = appInfo.getAppName();
        String version = appInfo.getVersion();
        userAgent.append(appName);
        // The device name is appended right after the app name with no separator, so app "App",
        // device "Dev" and version "1.0" give "AppDev/1.0".
        userAgent.append(AppEnvironment.getInstance().getDevice().getName());
        userAgent.append("/");
        userAgent.append(version);

        request.setHeader("User-Agent", userAgent.toString());

    }

}
