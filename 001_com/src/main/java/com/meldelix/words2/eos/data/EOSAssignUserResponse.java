/*
 * Builds the response of the EOS assign-user call from JSON: each object in the "data" array
 * becomes an Optimization. A null JSON, a server "error" object, an empty or missing data array,
 * or any exception while parsing is recorded as errorCode and errorMessage on the EOSResponse base
 * instead of being thrown.
 */
package com.meldelix.words2.eos.data;

import com.meldelix.wwf3.eos.EOSJsonConstants;
import com.meldelix.words2.eos.domain.Optimization;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses out the optimizations from the assign user call to EOS
 */
public class EOSAssignUserResponse extends EOSResponse implements EOSJsonConstants {

    @SuppressWarnings("unused")
    private static final String TAG = "EOSAssignUserResponse";

    private ArrayList<Optimization> optimizations = new ArrayList<>();

    public EOSAssignUserResponse() { }

    public EOSAssignUserResponse(JSONObject json) {
        this();

        if (json == null) {
            setError("NO_JSON_TO_PARSE", "Response did not contain a JSON string");
            return;
        }

        try {

            JSONArray jsonArray = json.optJSONArray("data");
            JSONObject errObj = json.optJSONObject("error");

            // The error object wins over data: if both are present, no optimizations are parsed
            // and the server code (default SERVER_ERROR) is recorded.
            if (errObj != null) {
                setError(errObj.optString("code", "SERVER_ERROR"), errObj.optString("message", "Unknown (could not get error message from from response)"));
            }
            else if (jsonArray != null && jsonArray.length() != 0) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject optimizationData = jsonArray.getJSONObject(i);
                    Optimization optimization = new Optimization(optimizationData);
                    optimizations.add(optimization);
                }
            }
            else {
                // A missing and a zero-length data array both end here, so an empty assignment
                // list is reported as an error.
                setError("MISSING_DATA_ERROR", "No data array in EOS assign user response");
            }
        }
        catch (Exception e) {
            // Items added before the exception stay in the list alongside the error; e.g. a
            // failure at index 2 leaves two optimizations.
            setError("CLIENT_PARSING_ERROR", "Could not parse response from EOS assign user call");
        }
    }

    /**
     * Returns the internal list itself; it is empty on every error path taken before the loop.
     */
    public List<Optimization> getOptimizations() {
        return optimizations;
    }

    private void setError(String code, String message) {
        errorCode = code;
        errorMessage = message;
    }
}
