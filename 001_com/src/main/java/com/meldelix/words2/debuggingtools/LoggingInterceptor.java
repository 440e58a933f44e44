/*
 * Times each OkHttp call and reports the figures to NetworkLogManager, which groups them by host
 * and path.
 */
package com.meldelix.words2.debuggingtools;

import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Singleton
public class LoggingInterceptor implements Interceptor {

    NetworkLogManager networkLogManager;

    @Inject
    public LoggingInterceptor(NetworkLogManager networkLogManager) {
        this.networkLogManager = networkLogManager;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The start time is taken before proceed, so the duration covers the rest of the chain and
        // the network round trip until proceed returns. If proceed throws, the exception
        // propagates before addRequest, so nothing is recorded.
        long t1 = System.currentTimeMillis();
        Request request = chain.request();

        Response response = chain.proceed(request);

        long t2 = System.currentTimeMillis();

        networkLogManager.addRequest(request, t1, (t2-t1));

        return response;
    }
}
