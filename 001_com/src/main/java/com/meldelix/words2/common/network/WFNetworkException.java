/*
 * Checked exception carrying the Retrofit Response that caused it; no message or cause is set.
 */
package com.meldelix.words2.common.network;

import retrofit2.Response;

public class WFNetworkException extends Exception {

    private final Response mResponse;

    public WFNetworkException(Response response) {
        mResponse = response;
    }

    public Response getResponse() {
        return mResponse;
    }
}
