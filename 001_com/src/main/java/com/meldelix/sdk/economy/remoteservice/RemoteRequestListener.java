package com.meldelix.sdk.economy.remoteservice;

import org.json.JSONObject;

/**
 * Result of one call to the economy server.
 */
public interface RemoteRequestListener {

    void onSuccess(JSONObject result);

    /**
     * result holds any parsed error body and can be null.
     */
    void onError(int errorCode, String message, JSONObject result);
}
