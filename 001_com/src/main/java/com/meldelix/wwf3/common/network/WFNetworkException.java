/*
 * Checked exception that carries the Retrofit Response that failed. It is built with no message or
 * cause, so its details come only from getResponse().
 */
package com.meldelix.wwf3.common.network;

import retrofit2.Response;

public class WFNetworkException extends Exception {

    private final Response mResponse;

    public WFNetworkException(final Response response) {
        super();
        mResponse = response;
    }

    public Response getResponse() {
        return mResponse;
    }
}
