/*
 * Times every HTTP call that passes through an OkHttp chain and reports it to an injected
 * NetworkLogManager, then returns the response unchanged. A single singleton instance serves all
 * calls.
 */
package com.meldelix.wwf3.debuggingtools;
import com.meldelix.words2.debuggingtools.NetworkLogManager;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class LoggingInterceptor implements Interceptor {

    public NetworkLogManager logManager;

    @Inject
    public LoggingInterceptor(NetworkLogManager logManager) {
        this.logManager = logManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        long logTime = System.currentTimeMillis();

        Request request = chain.request();
        // The elapsed time covers everything downstream of this interceptor. If proceed throws,
        // the exception propagates and nothing is logged.
        Response response = chain.proceed(request);

        long responseTime = System.currentTimeMillis();
        long responseTimeMs = responseTime - logTime;

        logManager.addRequest(request, logTime, responseTimeMs);
        return response;
    }
}
