/*
 * Turns one flat JSON object into a TargetingParamItem that wraps a map from string keys to string
 * values. A null input gives null and a warning. An empty object gives an item with an empty map.
 * Otherwise each key is copied with its value in string form.
 */
package com.meldelix.sdk.mobileads.model.targetingparam;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class TargetingParamItemSerializer {

    public static final String LOG_TAG = "TargetingParamItemSerializer";

    public static final String WARNING_MESSAGE_JSON_NULL = "Key-value pair JSON was null";
    public static final String WARNING_MESSAGE_KEY_MAPPED_TO_NULL = "No corresponding value for key ";


    /**
     * Serialize a JSON object into key-value pairs that all share the same category.
     *
     * @param keyValuePairsJSON JSON containing key-value pairs for this category
     * @return Serialized model
     */
    public TargetingParamItem fromJSON(JSONObject keyValuePairsJSON) {
        // TargetingParamSerializer treats a null result as a failure and skips that category.
        if (keyValuePairsJSON == null) {
            AdLog.w(LOG_TAG, WARNING_MESSAGE_JSON_NULL);
            return null;
        }

        Map<String, String> keyValuePairs = new HashMap<>();

        // Empty input still yields an item, not null, so callers can tell "no pairs" apart from a
        // missing object.
        if (keyValuePairsJSON.length() == 0) {
            return new TargetingParamItem(keyValuePairs);
        }

        Iterator<String> iKeys = keyValuePairsJSON.keys();
        while (iKeys.hasNext()) {
            String tempKey = iKeys.next();
            // Non-string values are turned into their string form, so 5 becomes "5" and true
            // becomes "true". A null result skips the key with a warning instead of storing null.
            String value = keyValuePairsJSON.optString(tempKey, null);
            if (value == null) {
                String formattedMessage = WARNING_MESSAGE_KEY_MAPPED_TO_NULL + tempKey;
                AdLog.w(LOG_TAG, formattedMessage);
                continue;
            }
            keyValuePairs.put(tempKey, value);
        }

        return new TargetingParamItem(keyValuePairs);
    }
}
