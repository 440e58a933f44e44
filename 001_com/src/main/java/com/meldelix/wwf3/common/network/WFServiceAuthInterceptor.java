/*
 * OkHttp interceptor applied to each request passing through the client. While the RN login screen
 * is showing, it first answers most requests locally with a 401. Otherwise it adds device,
 * language and no-cache headers, authentication headers taken from the authenticated user and
 * several managers, the shared cookie, and push-notification query parameters. After the network
 * call it stores any "_CWFServer_session" Set-Cookie value in WFCookieJar, so the next request
 * carries that cookie.
 */
package com.meldelix.wwf3.common.network;
import com.meldelix.words2.common.network.WFCookieJar;

import android.text.TextUtils;

import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.wwf3.WFApplication;
import com.meldelix.wwf3.analytics.domain.AuthSessionManager;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.wwf3.pushnotification.domain.AdmManager;
import com.meldelix.wwf3.pushnotification.domain.FcmManager;
import com.meldelix.words2.user.data.User;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WFServiceAuthInterceptor implements Interceptor  {

    public FacebookManager facebookManager;
    public AuthSessionManager authSessionManager;
    /**
     * These values are injected once, so the user agent, tablet flag and platform stay fixed for
     * the interceptor's lifetime.
     */
    public String userAgent;
    public boolean isTablet;
    public String platform;

    @Inject
    public WFServiceAuthInterceptor(FacebookManager facebookManager,
                                    AuthSessionManager authSessionManager,
                                    @Named("user_agent") String userAgent,
                                    @Named("is_running_on_tablet") boolean isTablet,
                                    @Named("gwf_platform") String platform) {
        this.facebookManager = facebookManager;
        this.authSessionManager = authSessionManager;
        this.userAgent = userAgent;
        this.isTablet = isTablet;
        this.platform = platform;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        final Request originalRequest = chain.request();
        // The substring checks below test the full URL string, query string included.
        final String currentRequestUrl = originalRequest.url().toString();

        // While on the RN login screen, fail every request except user data and stats batches.
        if (authSessionManager.isRNLogin() && !currentRequestUrl.contains("/user_data")
                                           && !currentRequestUrl.contains("/stats/batch")) {
            // This response is synthetic and the server is never contacted. Callers see code 401,
            // which WFServiceCallback maps to UnauthorizedAccess, with an empty text/html body.
            return new Response.Builder().code(401).protocol(Protocol.HTTP_2).message("On RN LoginScreen").body(ResponseBody.create(MediaType.get("text/html; charset=utf-8"), "")).request(chain.request()).build();
        }

        // header() replaces any value the request already had under the name; it does not add a
        // second one. Spaces in the OS version and the model are sent as %20, so a model "Pixel 4"
        // becomes "Pixel%204".
        Request.Builder builder = originalRequest
                .newBuilder()
                .header("User-Agent", userAgent)
                .header("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"))
                .header("Device-Id", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()))
                .header("Device-Model", CurrentDevice.getModel().replace(" ", "%20"))
                .header("Device-Platform", platform)
                .header("Cache-Control", "no-cache")
                .header("Pragma", "no-cache")
                .header("Content-Type", "application/json")
                .header("Accept", "application/json")
                .header("Accept-Language", LocalizationManager.getDeviceUIGameLanguageCode());

        // Non-tablets send no X-Device-Tablet header at all; they do not send "false".
        if (isTablet) {
            builder.header("X-Device-Tablet", "true");
        }

        // Get GWF authentication header.
        final User user = WFCookieJar.getAuthenticatedUser();
        // Authentication headers need a logged-in user. The cookie and query parameters below are
        // added either way.
        if (user != null) {
            final String encodedAuth = user.getEncodedAuthentication();
            if (!TextUtils.isEmpty(encodedAuth)) {
                builder.header("Gwf-Authorization", encodedAuth);
            }

            // Facebook-specific parameters.
            final String accessToken = facebookManager.getAccessToken();
            // The Facebook token is sent only for users linked to Facebook (id above zero) who
            // have a non-empty token and a session the manager reports as valid.
            if ((user.getFacebookId() > 0) &&
                    !TextUtils.isEmpty(accessToken) &&
                    facebookManager.isSessionValid()) {
                builder.header("X-Access-Token", accessToken);
            }

            // Get the networkToken and attach it to the request
            final String deviceZLiveSSOToken = W2ComponentProvider.get().provideUserCenter().getDeviceZLiveSSOToken();
            if (!TextUtils.isEmpty(deviceZLiveSSOToken)) {
                builder.header("X-Access-Network-Token", deviceZLiveSSOToken);
            }

            // The Authorization header is left off token, jumps config and stats batch calls.
            final String authToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
            // These are plain substring tests on the whole URL, so a query value containing
            // "stats/batch" also drops the header.
            if (!TextUtils.isEmpty(authToken) &&
                    !currentRequestUrl.contains("users/token") &&
                    !currentRequestUrl.contains("users/gwf_token") &&
                    !currentRequestUrl.contains("jumps/config") &&
                    !currentRequestUrl.contains("stats/batch")) {
                builder.header("Authorization", authToken);
            }
        }

        // Add GWF cookie into request header.
        String cookie = WFCookieJar.getCookie();
        // The cookie is read from the jar separately from the user check above, so a cookie held
        // while no user is authenticated is still sent.
        if (!TextUtils.isEmpty(cookie)) {
            builder.header("Cookie", cookie);
        }

        // add additional URL parameters
        final HttpUrl originalUrl = originalRequest.url();
        final HttpUrl.Builder urlBuilder = originalUrl.newBuilder();

        // Push parameters are added only when the push manager reports support. A null
        // registration id is sent as "not_valid".
        if (WFApplication.getInstance().getPushNotifManager().isPushNotifSupported(WFApplication.getInstance())) {
            final String regId = WFApplication.getInstance().getPushNotifManager().getPushNotifRegistrationId();
            urlBuilder.addQueryParameter("device_token", (regId == null)? "not_valid" : regId);
            // Long.toString never returns an empty string, so anonymous_zid is always added here;
            // an id of zero is sent as "0".
            final String zid = Long.toString(W2ComponentProvider.get().provideAuthSessionManager().getAnonymousUserId());
            if (!TextUtils.isEmpty(zid)) {
                urlBuilder.addQueryParameter("anonymous_zid", zid);
            }

            // Get Push-notification registration type from the push-notification manager's type.
            String registrationType = "unknown";
            // FcmManager is reported as "gcm" and AdmManager as "adm". Any other manager type
            // stays "unknown".
            if (WFApplication.getInstance().getPushNotifManager() instanceof FcmManager) {
                registrationType = "gcm";
            } else if (WFApplication.getInstance().getPushNotifManager() instanceof AdmManager) {
                registrationType = "adm";
            }

            urlBuilder.addQueryParameter("device_token_type", registrationType);
        }

        // Make request URL.
        final Request newRequest = builder
                .url(urlBuilder.build())
                .build();

        // Cache cookie.
        final Response response = chain.proceed(newRequest);

        // Only Set-Cookie values that begin with "_CWFServer_session" are kept, and each is stored
        // whole, attributes included. With several matches the last one wins, because each
        // setCookie call overwrites the jar.
        for (final String headerStr : response.headers().values("Set-Cookie")) {
            if (!TextUtils.isEmpty(headerStr) && headerStr.startsWith("_CWFServer_session")) {
                WFCookieJar.setCookie(headerStr);
            }
        }

        // The response itself is returned untouched.
        return response;
    }
}
