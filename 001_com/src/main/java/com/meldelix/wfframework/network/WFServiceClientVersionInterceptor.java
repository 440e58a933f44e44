/*
 * Passes each HTTP response through unchanged, after reading its Client-Version header and copying
 * the minimum client version and any reset flags it carries into the app configuration.
 */
package com.meldelix.wfframework.network;

import com.meldelix.toybox.Toybox;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class WFServiceClientVersionInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());

        // Check Client-Version header
        ClientVersionHeader clientVersionHeader = new ClientVersionHeader(this, response.headers().get("Client-Version"));
        // A zero or negative minimum leaves the stored value as it was.
        if (clientVersionHeader.minimumVersion > 0) {
            Toybox.getConfigManager().setInt("MinimumClientVersion", clientVersionHeader.minimumVersion);
        }
        // The reset flags are only ever set to true here, never cleared.
        if (clientVersionHeader.dbReset) {
            Toybox.getConfigManager().setBoolean("DbReset", true);
        }
        if (clientVersionHeader.gameDbReset) {
            Toybox.getConfigManager().setBoolean("GameDbReset", true);
        }

        return response;
    }
}
