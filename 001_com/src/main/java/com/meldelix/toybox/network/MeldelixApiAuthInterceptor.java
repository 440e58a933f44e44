package com.meldelix.toybox.network;

import android.text.TextUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Automatically set an AUTH token header in a request.
 */
public class MeldelixApiAuthInterceptor implements Interceptor {
    /**
     * An Authorization header already on the request is kept. With an empty stored token, the
     * request passes through unchanged. Otherwise "token " plus the stored token is added.
     */
    @Override public Response intercept(final Chain chain) throws IOException {
        Request originalRequest = chain.request();
        String authToken = MeldelixApiBaseProvider.getAuthToken();
        Request toProceed = originalRequest;

        // test the null so we can set it via a @Header param if need be
        if(TextUtils.isEmpty(originalRequest.header("Authorization")) && !TextUtils.isEmpty(authToken)) {
            toProceed = originalRequest.newBuilder().addHeader("Authorization", "token " + authToken).build();
        }

        return chain.proceed(toProceed);
    }
}
