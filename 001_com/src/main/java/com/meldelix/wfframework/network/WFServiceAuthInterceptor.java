/*
 * Adds fixed client and device headers, the authenticated user's credentials, the stored session
 * cookie and push-notification token query parameters to each outgoing request, then forwards it
 * down the chain. The interceptor shares state with WFCookieJar. It reads the user and cookie from
 * there before the call and writes any new session cookie back after the response. A session
 * started by one response is therefore sent on later requests. The push parameters depend on which
 * push manager class the application holds.
 */
package com.meldelix.wfframework.network;

import android.text.TextUtils;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.pushnotif.adm.AdmManager;
import com.meldelix.wfframework.pushnotif.c2dm.LegacyC2dmManager;
import com.meldelix.wfframework.pushnotif.gcm.GcmManager;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The Interceptor's responsibility is to add the required network headers before calling
 * the real network communication.
 */

public class WFServiceAuthInterceptor implements Interceptor {

    private static final String TAG = WFServiceAuthInterceptor.class.getSimpleName();

    /**
     * Both collaborators come from the injected constructor. The Facebook manager supplies the
     * access token and the session validity, and the config manager supplies the software name and
     * code.
     */
    private FacebookManager mFacebookManager;
    private ConfigManager mConfigManager;

    @Inject
    public WFServiceAuthInterceptor(FacebookManager facebookManager,
                                    ConfigManager configManager) {
        mFacebookManager = facebookManager;
        mConfigManager = configManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();
        // setup user agent
        String softwareString = mConfigManager.getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString() + "/" + mConfigManager.getSoftwareCode();
        // header() replaces any value of the same name already on the request, so these fixed
        // values override the caller's. Spaces in the OS version and the model are sent as %20, so
        // a model "Pixel 3" becomes "Pixel%203".
        Request.Builder requestBuilder = originalRequest.newBuilder()
                .header("User-Agent", softwareString)
                .header("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"))
                .header("Device-Id", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()))
                .header("Device-Model", CurrentDevice.getModel().replace(" ", "%20"))
                .header("Device-Platform", "Android")
                .header("Cache-Control", "no-cache")
                .header("Pragma", "no-cache")
                .header("Content-Type", "application/json")
                .header("Accept", "application/json");
        // Credentials are added only when WFCookieJar reports an authenticated user. Anonymous
        // requests still carry the device headers and any session cookie.
        User user = WFCookieJar.getAuthenticatedUser();
        if (user != null) {
            // specify the encoded authentication fields we have a guid for...
            String encodedAuthentication = (user != null) ? user.getEncodedAuthentication() : null;
            if (!TextUtils.isEmpty(encodedAuthentication)) {
                requestBuilder.header("Authorization", encodedAuthentication);
            }
            // specify the facebook access token field if we have a fb id
            String facebookAccessTokenString = mFacebookManager.getAccessToken();
            if (user.getFacebookId() > 0 && !TextUtils.isEmpty(facebookAccessTokenString) && mFacebookManager.isSessionValid()) {
                requestBuilder.header("X-Access-Token", facebookAccessTokenString);
            }
        }
        // This is the cookie stored by saveSessionCookies from an earlier response, which is how
        // the session carries across calls.
        String sessionCookieString = WFCookieJar.getCookie();
        if (!TextUtils.isEmpty(sessionCookieString)) {
            requestBuilder.header("Cookie", sessionCookieString);
        }
        // setup device token
        HttpUrl.Builder httpUrlBuilder = originalRequest.url().newBuilder();
        // The token parameters are appended only when push notifications are supported. A missing
        // registration id is sent as "not_valid", so the parameter is always present in that case.
        if (WFApplication.getInstance().getPushNotifManager().isPushNotifSupported(WFApplication.getInstance())) {
            String deviceToken = WFApplication.getInstance().getPushNotifManager().getPushNotifRegistrationId();
            httpUrlBuilder.addQueryParameter("device_token", deviceToken == null ? "not_valid" : deviceToken);

            // The type follows the concrete class of the push manager. A manager that is not one
            // of the three listed classes is reported as "unknown".
            String deviceTokenType = "unknown";
            if (WFApplication.getInstance().getPushNotifManager() instanceof GcmManager) {
                deviceTokenType = "gcm";
            } else if (WFApplication.getInstance().getPushNotifManager() instanceof AdmManager) {
                deviceTokenType = "adm";
            } else if (WFApplication.getInstance().getPushNotifManager() instanceof LegacyC2dmManager) {
                deviceTokenType = "c2dm";
            }
            httpUrlBuilder.addQueryParameter("device_token_type", deviceTokenType);
        }
        HttpUrl url = httpUrlBuilder.build();
        Request request = requestBuilder.url(url).build();
        // Cookies are saved only after proceed returns, so if the chain throws an IOException
        // nothing is stored.
        Response response = chain.proceed(request);
        // Save session cookie if found in response
        saveSessionCookies(response.headers());
        return response;
    }

    /**
     * Passes each Set-Cookie value that starts with "_CWFServer_session" to WFCookieJar.setCookie
     * as a whole string, in header order. All other cookies in the response are ignored.
     */
    private static void saveSessionCookies(Headers responseHeaders) {
        List<String> headerStrings = responseHeaders.values("Set-Cookie");
        for (String headerString : headerStrings) {
            if (!TextUtils.isEmpty(headerString) && headerString.startsWith("_CWFServer_session")) {
                WFCookieJar.setCookie(headerString);
            }
        }
    }
}
