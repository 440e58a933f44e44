/*
 * Wraps a Retrofit response in a checked exception so the code that catches it can read the
 * response back.
 */
package com.meldelix.wfframework.network;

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
