package com.meldelix.toybox.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Small helpers for org.json values.
 */
public final class JSONUtils {

    private JSONUtils() {
    }

    /**
     * The array's elements as strings, in array order, each read with JSONArray.getString (which
     * coerces numbers and booleans; a null element throws JSONException).
     */
    public static List<String> jsonArrayToListOfStrings(JSONArray array) throws JSONException {
        // Sized up front; a null array throws NullPointerException.
        List<String> strings = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // Order of the result matches the array's.
            strings.add(array.getString(i));
        }
        return strings;
    }
}
