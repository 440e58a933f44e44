/*
 * OkHttp interceptor that lets each request through unchanged, then reacts to the response status
 * as a side effect. For a 401, when the current user is not a temporary user, it logs the request
 * URL and sends a "user deauthorized" broadcast. For a 423 or 410, it records the suspended or
 * blocked user state, but only while the config is enabled. Any other status is ignored.
 */
package com.meldelix.words2.common.network;

import android.content.Context;
import android.content.Intent;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.common.utils.ApplicationUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Intercept account state network responses.
 */
public class AccountStateInterceptor implements Interceptor {
    private static final String TAG = "AccountStateInterceptor";

    private GdprEosConfig gdprEosConfig;
    private GdprRepository gdprRepository;
    private Context applicationContext;
    private ExceptionLogger exceptionLogger;

    @Inject
    AccountStateInterceptor(GdprEosConfig gdprEosConfig, GdprRepository gdprRepository, @Named("application_context") Context applicationContext, ExceptionLogger exceptionLogger) {
        this.gdprEosConfig = gdprEosConfig;
        this.gdprRepository = gdprRepository;
        this.applicationContext = applicationContext;
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first, and the response is never altered or retried. Callers
        // therefore still receive the 401, 423 or 410 after the side effects here have run.
        Response response = chain.proceed(request);
        switch (response.code()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                // Broadcast unauthorized access only for users that are not temporary users.
                if (!W2ComponentProvider.get().provideUserCenter().isCurrentUserTempUser()) {
                    String url = request.url().toString();
                    // The exception is only logged, not thrown, so the request chain carries on
                    // normally.
                    exceptionLogger.caughtException(TAG, new Exception("Received UnauthorizedAccess response - broadcasting. url: " + url));
                    // The action is the app's package name plus a fixed suffix, so a package "a.b"
                    // gives "a.b.user_deauthorized". Receivers must register for exactly that
                    // string.
                    String action = ApplicationUtils.getPackageName(applicationContext) + ".user_deauthorized";
                    applicationContext.sendBroadcast(new Intent(action));
                }
                break;
            // HttpURLConnection has no constant for 423, so the literal is used.
            case 423:
                if (gdprEosConfig.isEnabled()) {
                    // Server reports this user as suspended.
                    gdprRepository.setGdprUserState(GdprUserState.SUSPENDED);
                }
                break;
            case HttpURLConnection.HTTP_GONE:
                if (gdprEosConfig.isEnabled()) {
                    // Server reports this user as blocked.
                    gdprRepository.setGdprUserState(GdprUserState.BLOCKED);
                }
                break;
        }
        // The same response object is returned for every status code, including the three handled
        // above.
        return response;
    }
}
