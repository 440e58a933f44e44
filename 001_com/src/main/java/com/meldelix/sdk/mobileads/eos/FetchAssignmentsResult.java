/*
 * Parses the assignments response into a map from experiment name to EOSAssignment when the result
 * is built. readAssignments accepts response data of any type and parses it only when it is a
 * JSONObject, returning null otherwise or on any exception. readAssignmentsFromJSON walks the
 * "data" array and turns each entry's experiment, variant and variables into an assignment.
 */
package com.meldelix.sdk.mobileads.eos;

import android.util.Log;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;
import com.meldelix.sdk.mobileads.service.ApiResult;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchAssignmentsResult extends ApiResult {

    private static final String LOG_TAG = FetchAssignmentsResult.class.getSimpleName();

    private final Map<String, EOSAssignment> mAssigments;

    public FetchAssignmentsResult(SimpleHttpResponse response) {
        super(response);

        // Parsed once here; getAssignments returns this map, which is null when the body held no
        // "data" array or could not be read.
        mAssigments = readAssignments(getData());
    }

    public static Map<String, EOSAssignment> readAssignments(Object data) {
        try {
            Map<String, EOSAssignment> assignments = null;
            if (data instanceof JSONObject) {
                assignments = readAssignmentsFromJSON((JSONObject) data);
            }
            return assignments;
        } catch (Exception e) {
            Log.e(LOG_TAG, "Exception parsing FetchAssignmentResult", e);
            return null;
        }
    }

    public static Map<String, EOSAssignment> readAssignmentsFromJSON(JSONObject jsonResult) {
        Map<String, EOSAssignment> assignments = new HashMap<String, EOSAssignment>();

        JSONArray data = jsonResult.optJSONArray(FetchAssignmentsResultKey.Data);

        // A missing or non-array "data" field gives null rather than an empty map.
        if (data == null) {
            return null;
        }

        // iterate over assignments
        for (int j = 0; j < data.length(); j++) {
            // Each entry is parsed on its own, so one lacking an experiment, a variant or a
            // variables object is logged and skipped while the rest still load.
            try {

                JSONObject assignment = data.getJSONObject(j);

                String experimentKey = assignment.getString(FetchAssignmentsResultKey.Experiment);
                String variant = assignment.getString(FetchAssignmentsResultKey.Variant);

                JSONObject jsonVariables = assignment.getJSONObject(FetchAssignmentsResultKey.Variables);

                Iterator<String> keys = jsonVariables.keys();

                Map<String, String> variables = new HashMap<String, String>();

                while (keys.hasNext()) {
                    String key = keys.next();

                    variables.put(key, jsonVariables.getString(key));
                }

                EOSAssignment eosAssignment = new EOSAssignment(experimentKey, variant, variables);

                // Keyed by experiment name; a later entry for the same experiment replaces an
                // earlier one.
                assignments.put(experimentKey, eosAssignment);
            } catch (JSONException e) {
                Log.e(LOG_TAG, "Exception parsing FetchAssignmentResult", e);
            }
        }

        return assignments;
    }

    public Map<String, EOSAssignment> getAssignments() {
        return mAssigments;
    }

    public interface FetchAssignmentsResultKey {

        public static final String Data = "data";
        public static final String Experiment = "experiment";
        public static final String Variant = "variant";
        public static final String Variables = "variables";
        public static final String Error = "error";

    }
}
