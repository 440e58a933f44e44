/*
 * Turns an EOS assignment reply into either a list of Optimization objects or a single error code.
 * The constructor checks four cases in order: no JSON, a server error object, missing or empty
 * data, and finally a good reply, where it builds one Optimization per data element. Any exception
 * thrown while parsing becomes CLIENT_PARSING_ERROR.
 */
package com.meldelix.wwf3.eos.data;

import com.meldelix.wwf3.eos.EOSJsonConstants;
import com.meldelix.wwf3.eos.domain.Optimization;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EOSAssignUserResponse extends EOSResponse implements EOSJsonConstants {

    public ArrayList<Optimization> optimizations = new ArrayList<>();

    public EOSAssignUserResponse(JSONObject inJsonResponse) {
        this();
        if (inJsonResponse == null) {
            error = "NO_JSON_TO_PARSE";
        } else {
            try {
                final JSONArray optimizationsArray = inJsonResponse.optJSONArray(KEY_ASSIGN_DATA);
                final JSONObject serverError = inJsonResponse.optJSONObject(KEY_ASSIGN_ERROR);

                // An error object wins even when data is also present, and an error object without
                // a code key yields SERVER_ERROR.
                if (serverError != null) { // There's an error from EOS server
                    String serverErrorCode = serverError.optString(JSON_META_CODE, "SERVER_ERROR");
                    String serverMessage = serverError.optString(
                            JSON_META_ERROR_MESSAGE,
                            "Unknown (could not get error message from from response)");
                    error = serverErrorCode;
                } else if (optimizationsArray == null || optimizationsArray.length() == 0) { // There's no server error but data is missing
                    error = "MISSING_DATA_ERROR";
                } else { // There's no error, the number of elements in data array is > 0, there's a good assignment response(s)
                    for (int i = 0; i < optimizationsArray.length(); i++) {
                        JSONObject curOptimization = optimizationsArray.getJSONObject(i);
                        Optimization currentOptimization = new Optimization(curOptimization);
                        optimizations.add(currentOptimization);
                    }
                }
            } catch (Exception e) {
                // Elements parsed before the failure stay in optimizations while error is set.
                // Example: data [object, 5] adds one Optimization, then getJSONObject fails on 5,
                // leaving one item and CLIENT_PARSING_ERROR.
                error = "CLIENT_PARSING_ERROR";
            }
        }
    }

    public List<Optimization> getOptimizations() {
        // Returns the live list, not a copy, so caller changes show up here.
        return optimizations;
    }

    public EOSAssignUserResponse() {}
}
