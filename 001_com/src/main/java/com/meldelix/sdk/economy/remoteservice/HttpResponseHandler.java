package com.meldelix.sdk.economy.remoteservice;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.json.JSONObject;

/**
 * Receives the raw outcome of one HTTP request of the {@link HttpRemoteService}, parses the body
 * into JSON and hands it on to the request's {@link RemoteRequestListener}, if there is one.
 */
public class HttpResponseHandler {

    final HttpRemoteService remoteService;

    final String url;

    final RemoteRequestListener listener;

    public HttpResponseHandler(HttpRemoteService remoteService, String url, RemoteRequestListener listener) {
        this.remoteService = remoteService;
        this.url = url;
        this.listener = listener;
    }

    public void onSuccess(int code, Header[] headers, HttpEntity entity) {
        // The body is parsed on success too, and the listener gets whatever parseResponse returns.
        JSONObject response = HttpRemoteService.parseResponse(url, code, entity);
        // Without a listener, the parsed response is simply dropped.
        if (listener != null) {
            listener.onSuccess(response);
        }
    }

    public void onError(int code, String message, HttpEntity entity) {
        // The error body is parsed as well, so any details in it reach the listener along with the
        // HTTP code and message.
        JSONObject response = HttpRemoteService.parseResponse(url, code, entity);
        if (listener != null) {
            listener.onError(code, message, response);
        }
    }
}
