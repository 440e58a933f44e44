/*
 * Reads the result of the EOS log-events call by looking only for an "error" object. Any non-null
 * JSON without one counts as success. A null JSON or an error object sets errorCode and
 * errorMessage on the base.
 */
package com.meldelix.words2.eos.data;

import com.meldelix.wwf3.eos.EOSJsonConstants;

import org.json.JSONObject;

/**
 * Parses the result of the logEvents call to EOS
 */
public class EOSLogEventResponse extends EOSResponse implements EOSJsonConstants {

    @SuppressWarnings("unused")
    private static final String TAG = "EOSLogEventResponse";

    public EOSLogEventResponse() { }

    public EOSLogEventResponse(JSONObject json) {
        this();

        if (json == null) {
            setError("NO_JSON_TO_PARSE", "Response did not contain a JSON string");
            return;
        }

        try {
            JSONObject errObj = json.optJSONObject("error");

            // All other response content is ignored; missing fields in the error object fall back
            // to SERVER_ERROR and a generic message.
            if (errObj != null) {
                setError(errObj.optString("code", "SERVER_ERROR"), errObj.optString("message", "Unknown (could not get error message from from response)"));
            }
        }
        catch (Exception e) {
            setError("CLIENT_PARSING_ERROR", "Could not parse response from EOS log event call");
        }
    }

    private void setError(String code, String message) {
        errorCode = code;
        errorMessage = message;
    }
}
