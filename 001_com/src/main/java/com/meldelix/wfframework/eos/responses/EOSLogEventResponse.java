/*
 * Checks the JSON reply of a log-event call for an "error" object and copies its code and message
 * onto the inherited EOSResponse fields. A reply without one counts as success and carries no
 * other data.
 */
package com.meldelix.wfframework.eos.responses;

import com.meldelix.wfframework.eos.EOSJsonConstants;

import org.json.JSONObject;

public class EOSLogEventResponse extends EOSResponse implements EOSJsonConstants {
    private static final String TAG = EOSLogEventResponse.class.getSimpleName();

    public EOSLogEventResponse(JSONObject jsonResponse) {
        this();

        if(jsonResponse == null) {
            setError("NO_JSON_TO_PARSE", "Response did not contain a JSON string");
        } else {
            try {
                JSONObject errorObject = jsonResponse.optJSONObject("error");

                if(errorObject != null) {
                    // If "code" or "message" is missing, the fallback text is used, so an error
                    // object without a code still makes hasError() true.
                    setError(errorObject.optString("code", "SERVER_ERROR"), errorObject.optString("message", "Unknown (could not get error message from from response)"));
                }
            } catch(Exception e) {
                setError("CLIENT_PARSING_ERROR", "Could not parse response from EOS log event call");
            }
        }
    }

    public EOSLogEventResponse() {
        super();
    }

    private void setError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
