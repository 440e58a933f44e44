/*
 * Reduces an EOS event-log reply to an error code, reading only its error object.
 */
package com.meldelix.wwf3.eos.data;

import com.meldelix.wwf3.eos.EOSJsonConstants;

import org.json.JSONObject;

/**
 * Parse the JSON response we got when we did an EOS log events call
 */
public class EOSLogEventResponse extends EOSResponse implements EOSJsonConstants {

    /**
     * A reply with no error object leaves error null, so hasError is false. A null input gives
     * NO_JSON_TO_PARSE, and an error object without a code gives SERVER_ERROR.
     */
    public EOSLogEventResponse(JSONObject inJsonResponse) {
        this();
        if (inJsonResponse == null) {
            error = "NO_JSON_TO_PARSE";
        } else {
            try {
                final JSONObject serverError = inJsonResponse.optJSONObject(KEY_ASSIGN_ERROR);

                if (serverError != null) { // There's an error from EOS server
                    String serverErrorCode = serverError.optString(JSON_META_CODE, "SERVER_ERROR");
                    String serverMessage = serverError.optString(
                            JSON_META_ERROR_MESSAGE,
                            "Unknown (could not get error message from from response)");
                    error = serverErrorCode;
                }
            } catch (Exception e) {
                // Catches any exception raised while reading the error object.
                error = "CLIENT_PARSING_ERROR";
            }
        }
    }

    public EOSLogEventResponse() {}
}
