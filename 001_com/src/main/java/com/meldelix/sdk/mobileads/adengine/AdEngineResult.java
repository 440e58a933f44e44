package com.meldelix.sdk.mobileads.adengine;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;
import com.meldelix.sdk.mobileads.service.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Result of an ad engine call: the response's data object, its "errors" array and the client
 * storage values the engine asks the app to keep.
 */
public class AdEngineResult extends ApiResult {

    public interface AdEngineResultKey {
        String Errors = "errors";
        String ClientStorage = "clientStorage";
    }

    public AdEngineResult(SimpleHttpResponse httpResponse) {
        super(httpResponse);
    }

    public AdEngineResult(Object data, String errorType, String errorMessage) {
        super(data, errorType, errorMessage);
    }

    /** True when the call brought data back and reported no error. */
    public boolean isSuccess() {
        JSONArray errors = getErrors();
        // All three must hold: no error type, some data, and an empty or absent errors array. Data
        // that is not a JSON object counts as having no errors.
        return getErrorType() == null && hasData() && (errors == null || errors.length() == 0);
    }

    /** A call that got no answer may be tried again; one the engine refused may not. */
    public boolean shouldRetry() {
        // Depends only on data: a reply carrying errors is never retried, even though isSuccess is
        // false.
        return !hasData();
    }

    public JSONArray getErrors() {
        Object data = getData();
        // Null when data is not a JSON object or has no errors array.
        return data instanceof JSONObject ? ((JSONObject) data).optJSONArray(AdEngineResultKey.Errors) : null;
    }

    public JSONObject getClientStorageUpdates() {
        Object data = getData();
        return data instanceof JSONObject ? ((JSONObject) data).optJSONObject(AdEngineResultKey.ClientStorage) : null;
    }
}
