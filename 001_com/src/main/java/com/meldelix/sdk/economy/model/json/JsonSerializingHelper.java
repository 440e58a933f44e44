/*
 * Static helpers that turn lists of serializable model objects and sets of tags into JSON arrays
 * and back. Reading objects works by reflection: each element names its class under "class", and
 * the helper calls that class's public static fromJsonObject(JSONObject). Elements that fail are
 * logged and skipped, so the result can be shorter than the array.
 */
package com.meldelix.sdk.economy.model.json;

import com.meldelix.sdk.economy.model.AccountAdjustmentRecord;
import com.meldelix.sdk.economy.util.EconomyLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonSerializingHelper implements JsonSerializingConstants {

    private static final String logTag = JsonSerializingHelper.class.getSimpleName();

    public static JSONArray jsonArrayFromObjects(List<? extends JsonSerializable> objects) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (JsonSerializable object : objects) {
            jsonArray.put(object.toJsonObject());
        }
        return jsonArray;
    }

    @SuppressWarnings("unchecked")
    public static <T> List<T> objectsFromJsonArray(JSONArray jsonArray) throws JSONException {
        List<T> objects = new ArrayList<T>();
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                // Fetched outside the try, so an element that is not a JSON object throws and ends
                // the whole call instead of being skipped.
                JSONObject object = jsonArray.getJSONObject(i);
                try {
                    Class<?> classObj = Class.forName(object.getString("class"));
                    Method fromJsonObjectMethod = classObj.getMethod("fromJsonObject", JSONObject.class);
                    // Method.invoke ignores its receiver argument for static methods, so the class
                    // object passed here has no effect.
                    objects.add((T) fromJsonObjectMethod.invoke(classObj, object));
                } catch (Exception e) {
                    EconomyLog.e(logTag, "Could not convert json into Economy model object", e);
                }
            }
        }
        return objects;
    }

    public static JSONArray tagsToJsonArray(Set<String> tags) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (String tag : tags) {
            jsonArray.put(tag);
        }
        return jsonArray;
    }

    /**
     * Duplicate tags collapse into one entry of the set.
     */
    public static Set<String> tagsFromJsonArray(JSONArray jsonArray) throws JSONException {
        Set<String> tags = new HashSet<String>();
        for (int i = 0; i < jsonArray.length(); i++) {
            tags.add(jsonArray.getString(i));
        }
        return tags;
    }

    public static JSONArray adjustmentsToJsonArray(List<AccountAdjustmentRecord> adjustments) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (AccountAdjustmentRecord adjustment : adjustments) {
            jsonArray.put(adjustment.toJsonObject());
        }
        return jsonArray;
    }

    /**
     * Relies on the reflective reader, so each element must carry a "class" key naming a type with
     * fromJsonObject.
     */
    public static List<AccountAdjustmentRecord> adjustmentsFromJsonArray(JSONArray jsonArray) throws JSONException {
        return objectsFromJsonArray(jsonArray);
    }
}
