/*
 * Copies each top-level key of a config JSON object into the configValues map. Values stay as
 * org.json returns them, such as strings, numbers, booleans, or nested JSONObject and JSONArray.
 */
package com.meldelix.wfframework.remoteservice.command;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetConfigCommandResult {

    private static final String logTag = GetConfigCommandResult.class.getSimpleName();
    public final Map<String, Object> configValues = new HashMap<>();

    public GetConfigCommandResult(JSONObject dictionary) {
        JSONArray keys = dictionary.names();

        // names() is null for an empty object
        if (keys == null) {
            return;
        }

        for (int i = 0; i < keys.length(); i++) {
            try {
                String key = keys.getString(i);
                configValues.put(key, dictionary.get(key));
            } catch (JSONException ex) {
                Log.e(logTag, ex.toString());
            }
        }
    }
}
