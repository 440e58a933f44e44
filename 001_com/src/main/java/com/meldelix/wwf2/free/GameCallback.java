package com.meldelix.wwf2.free;

import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.game.WFGameProvider;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;

import java.net.HttpURLConnection;

/**
 * The callback of a game creation (wfframework WFGameProvider): the create-specific HTTP errors,
 * 412 and 409, are the two game limits; every other code has the default mapping.
 */
public class GameCallback<T> extends WFServiceCallback<T> {

    public GameCallback(WFGameProvider provider, IRemoteServiceCallback<T> callback) {
        super(callback);
    }

    @Override
    protected RemoteServiceErrorCode translateServerErrorCode(int httpResponseStatusCode) {
        switch (httpResponseStatusCode) {
            // 412 (precondition failed) maps to TooManyGames and 409 (conflict) maps to
            // ServiceTooManyGames. Swapping these cases changes which limit the caller reports.
            case HttpURLConnection.HTTP_PRECON_FAILED: return RemoteServiceErrorCode.TooManyGames;
            case HttpURLConnection.HTTP_CONFLICT: return RemoteServiceErrorCode.ServiceTooManyGames;
            // Delegating keeps every other status on the shared WFServiceCallback mapping.
            default: return super.translateServerErrorCode(httpResponseStatusCode);
        }
    }
}
