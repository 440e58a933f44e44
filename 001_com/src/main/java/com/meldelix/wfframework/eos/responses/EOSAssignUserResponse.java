/*
 * Turns the JSON reply of an assign-user call into a list of Optimization objects, or into an
 * error code and message stored on the inherited EOSResponse fields. All parsing happens in the
 * JSONObject constructor, so callers check hasError() and then read getOptimizations(). An "error"
 * object in the reply takes priority over any data.
 */
package com.meldelix.wfframework.eos.responses;

import com.meldelix.wfframework.eos.EOSJsonConstants;
import com.meldelix.wfframework.eos.Optimization;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EOSAssignUserResponse extends EOSResponse implements EOSJsonConstants{
    private static final String TAG = EOSAssignUserResponse.class.getSimpleName();

    /**
     * Filled only by the parsing constructor and left empty by the no-argument one.
     */
    private ArrayList<Optimization> optimizations = new ArrayList<>();

    public EOSAssignUserResponse() {
        super();
    }

    public EOSAssignUserResponse(JSONObject jsonResponse) {
        this();

        if(jsonResponse == null) {
            setError("NO_JSON_TO_PARSE", "Response did not contain a JSON string");
        } else {
            try {
                JSONArray dataArray = jsonResponse.optJSONArray("data");
                JSONObject errorObject = jsonResponse.optJSONObject("error");

                // A reply that holds both "error" and "data" is treated as an error, and its data
                // is not read.
                if(errorObject != null) {
                    setError(errorObject.optString("code", "SERVER_ERROR"), errorObject.optString("message", "Unknown (could not get error message from from response)"));
                } else if(dataArray == null || dataArray.length() == 0) {
                    setError("MISSING_DATA_ERROR", "No data array in EOS assign user response");
                } else {
                    // getJSONObject throws if an element is not an object, and so can the
                    // Optimization constructor; the catch below turns either into
                    // CLIENT_PARSING_ERROR, and any entries added before that point stay in the
                    // list.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject optimization = dataArray.getJSONObject(i);

                        Optimization opt = new Optimization(optimization);

                        this.optimizations.add(opt);
                    }
                }
            } catch(Exception e) {
                setError("CLIENT_PARSING_ERROR", "Could not parse response from EOS assign user call");
            }
        }
    }

    public List<Optimization> getOptimizations() {
        // Returns the field itself, so changes made through this list change the response.
        return optimizations;
    }

    private void setError(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
