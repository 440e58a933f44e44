/*
 * Parses a two-level JSON object. Each top-level key is a category, and its value must be a JSON
 * object of key-value pairs, which TargetingParamItemSerializer turns into one TargetingParamItem.
 * The result maps each category name to its item. A null input returns null. An empty input
 * returns an empty map with a warning. Categories whose value is not an object are logged and left
 * out, so the returned map can hold fewer entries than the input.
 */
package com.meldelix.sdk.mobileads.model.targetingparam;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class TargetingParamSerializer {

    public static final String LOG_TAG = "TargetingParamSerializer";

    public static final String WARNING_MESSAGE_JSON_EMPTY = "Key-value pair JSON was empty";
    public static final String WARNING_MESSAGE_JSON_NULL = "Key-value pair JSON was null";
    public static final String WARNING_MESSAGE_NO_JSON_VALUE_FOR_KEY = "Unable to get json value for key ";
    public static final String WARNING_MESSAGE_SERIALIZER_FAILED = "Unable to serialize targeting item for key ";

    /**
     * Serialize a JSON object into its corresponding categories and their key-value pairs
     *
     * @param jsonWithData JSON to perform the serializing on, mapping each category to a JSON object of
     * key-value pairs
     * @return Map of categories containing key-value pair maps
     */
    public Map<String, TargetingParamItem> fromJSON(JSONObject jsonWithData) {
        if (jsonWithData == null) {
            AdLog.w(LOG_TAG, WARNING_MESSAGE_JSON_NULL);
            return null;
        }

        // A HashMap, so the order of categories in the JSON is not kept.
        Map<String, TargetingParamItem> targetingItems = new HashMap<>();
        if (jsonWithData.length() == 0) {
            AdLog.w(LOG_TAG, WARNING_MESSAGE_JSON_EMPTY);
            return targetingItems;
        }

        Iterator<String> iKeysJSONWithData = jsonWithData.keys();
        while (iKeysJSONWithData.hasNext()) {
            String tempKey = iKeysJSONWithData.next();
            // Strings, numbers, arrays and JSON null give null here. For example, with
            // {"age":{"min":"18"},"x":"y"} only "age" is kept and "x" is logged.
            JSONObject tempJSONObject = jsonWithData.optJSONObject(tempKey);
            if (tempJSONObject == null) {
                String formattedMessage = WARNING_MESSAGE_NO_JSON_VALUE_FOR_KEY + tempKey;
                AdLog.w(LOG_TAG, formattedMessage);
                continue;
            }

            TargetingParamItemSerializer keyValuePairsSerializer = new TargetingParamItemSerializer();
            TargetingParamItem targetingParamItem = keyValuePairsSerializer.fromJSON(tempJSONObject);
            if (targetingParamItem == null) {
                String formattedMessage = WARNING_MESSAGE_SERIALIZER_FAILED + tempKey;
                AdLog.w(LOG_TAG, formattedMessage);
                continue;
            }
            // Keys of a JSONObject are unique, so no category overwrites another.
            targetingItems.put(tempKey, targetingParamItem);
        }

        return targetingItems;
    }
}
