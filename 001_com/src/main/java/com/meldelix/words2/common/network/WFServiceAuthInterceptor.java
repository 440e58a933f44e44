/*
 * Rewrites each outgoing OkHttp request with device, caching and JSON headers. It adds auth
 * headers from WFCookieJar's user and from injected and component-provided managers, sends the
 * session cookie, and appends push-notification query parameters when push is supported. After the
 * call proceeds it scans Set-Cookie headers and stores the session cookie back in WFCookieJar, so
 * the next request carries it. The static state in WFCookieJar links this interceptor to the code
 * that signs users in.
 */
package com.meldelix.words2.common.network;

import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.common.utils.CurrentDevice;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.words2.user.data.User;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp interceptor for adding auth headers in web service requests.
 */
public class WFServiceAuthInterceptor implements Interceptor {

    @SuppressWarnings("unused")
    private static final String TAG = WFServiceAuthInterceptor.class.getSimpleName();
    private boolean mIsTablet;
    private String mPlatform;

    private FacebookManager mFacebookManager;
    private String mUserAgent;

    @Inject
    public WFServiceAuthInterceptor(FacebookManager facebookManager,
            @Named("user_agent") String userAgent,
            @Named("is_running_on_tablet") boolean isTablet,
            @Named("gwf_platform") String platform) {
        mFacebookManager = facebookManager;
        mUserAgent = userAgent;
        mIsTablet = isTablet;
        mPlatform = platform;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // header() replaces any value the request already had for that name; spaces in the OS
        // version and model are sent as %20.
        Request.Builder builder = request.newBuilder()
                .header("User-Agent", mUserAgent)
                .header("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"))
                .header("Device-Id", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()))
                .header("Device-Model", CurrentDevice.getModel().replace(" ", "%20"))
                .header("Device-Platform", mPlatform)
                .header("Cache-Control", "no-cache")
                .header("Pragma", "no-cache")
                .header("Content-Type", "application/json")
                .header("Accept", "application/json");

        if (mIsTablet){
            builder.header("X-Device-Tablet", "true");
        }

        User currentUser = WFCookieJar.getAuthenticatedUser();
        // All auth headers below need a signed-in user, while the cookie and query parameters do
        // not.
        if (currentUser != null) {
            String userAuthentication = currentUser != null ? currentUser.getEncodedAuthentication() : null;
            if (!TextUtils.isEmpty(userAuthentication)) {
                builder.header("Gwf-Authorization", userAuthentication);
            }

            String facebookAccessToken = mFacebookManager.getAccessToken();
            // The Facebook token is sent only for a user with a positive Facebook id, a non-empty
            // token and a valid session.
            if (currentUser.getFacebookId() > 0L && !TextUtils.isEmpty(facebookAccessToken) && mFacebookManager.isSessionValid()) {
                builder.header("X-Access-Token", facebookAccessToken);
            }

            String ssoToken = W2ComponentProvider.get().provideUserCenter().getDeviceZLiveSSOToken();
            if (!TextUtils.isEmpty(ssoToken)) {
                builder.header("X-Access-Network-Token", ssoToken);
            }

            String zlmcAuthToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();
            String urlString = request.url().toString();
            // The Authorization header is left off for any URL containing users/token or
            // users/gwf_token, so a request to users/token?x=1 gets none.
            if (!TextUtils.isEmpty(zlmcAuthToken) &&
                    !urlString.contains("users/token") &&
                    !urlString.contains("users/gwf_token")) {
                builder.header("Authorization", zlmcAuthToken);
            }
        }

        String cookie = WFCookieJar.getCookie();
        if (!TextUtils.isEmpty(cookie)) {
            builder.header("Cookie", cookie);
        }

        // Add the push token as a query string.
        HttpUrl.Builder internalUrlBuilder = request.url().newBuilder();
        if (WFApplication.getInstance().getPushNotifManager().isPushNotifSupported(WFApplication.getInstance())) {
            String pushToken = WFApplication.getInstance().getPushNotifManager().getPushNotifRegistrationId();
            if (pushToken == null) {
                pushToken = "not_valid";
            }
            // addQueryParameter appends, so a parameter already on the URL stays beside the new
            // one; a missing push token is sent as not_valid.
            internalUrlBuilder.addQueryParameter("device_token", pushToken);

            // Long.toString never yields an empty string, so anonymous_zid is always added, for
            // example as 0 when the id is 0.
            String anonymousZid = Long.toString(W2ComponentProvider.get().provideAuthSessionManager().getAnonymousUserId());
            if (!TextUtils.isEmpty(anonymousZid)) {
                internalUrlBuilder.addQueryParameter("anonymous_zid", anonymousZid);
            }
            
            // The token type follows the push manager's class: gcm for FcmManager, adm for
            // AdmManager, otherwise unknown.
            String deviceTokenType = "unknown";
            if (WFApplication.getInstance().getPushNotifManager() instanceof FcmManager) {
                deviceTokenType = "gcm";
            } else if (WFApplication.getInstance().getPushNotifManager() instanceof AdmManager) {
                deviceTokenType = "adm";
            }
            internalUrlBuilder.addQueryParameter("device_token_type", deviceTokenType);
        }

        //noinspection ConstantConditions
        request = builder.url(internalUrlBuilder.build())
                         .build();
        Response response = chain.proceed(request);

        // Every Set-Cookie value starting with _CWFServer_session is stored whole, attributes
        // included; when several match, the last one wins.
        List<String> cookies = response.headers().values("Set-Cookie");
        for (String value: cookies) {
            if (!TextUtils.isEmpty(value) &&
                value.startsWith("_CWFServer_session")) {
                WFCookieJar.setCookie(value);
            }
        }

        return response;
    }

}
