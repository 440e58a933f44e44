/*
 * Receives a request outcome: the response on success, or the response with error text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface ResultListener {

    void onSuccess(Response2 response);

    void onFailure(Response2 response, String error);
}
