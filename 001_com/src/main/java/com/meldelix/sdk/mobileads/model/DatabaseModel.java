/*
 * Static helpers that read one typed value from the current row of an Android Cursor, addressed by
 * column name or by index. For each type, every overload funnels into the index-plus-default form.
 * The name form resolves the index with getColumnIndex, and the forms without a default supply 0,
 * null or a shared empty JSON value. The JSON readers take their text from getString and parse it,
 * logging malformed data.
 */
package com.meldelix.sdk.mobileads.model;

import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.chartboost.heliumsdk.impl.CommonUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers for reading typed column values from a database cursor.
 */
public class DatabaseModel {

    /**
     * The same instances are returned to every caller that gets no data. A caller that adds to a
     * returned default changes it for all later callers.
     */
    public static final JSONObject _emptyJsonObject = new JSONObject();
    public static final JSONArray _emptyJsonArray = new JSONArray();

    private static final String LOG_TAG = DatabaseModel.class.getSimpleName();

    public static float getFloat(Cursor c, String fieldName) {
        return getFloat(c, fieldName, 0.0f);
    }

    public static float getFloat(Cursor c, String fieldName, float defValue) {
        return getFloat(c, c.getColumnIndex(fieldName), defValue);
    }

    public static float getFloat(Cursor c, int idx) {
        return getFloat(c, idx, 0.0f);
    }

    /**
     * getColumnIndex gives -1 for an unknown column name, so a missing column and an SQL NULL both
     * return defValue instead of throwing. The int, long and string readers use the same check.
     */
    public static float getFloat(Cursor c, int idx, float defValue) {
        return idx == -1 || c.isNull(idx) ? defValue : c.getFloat(idx);
    }

    public static int getInt(Cursor c, String fieldName) {
        return getInt(c, fieldName, 0);
    }

    public static int getInt(Cursor c, String fieldName, int defValue) {
        return getInt(c, c.getColumnIndex(fieldName), defValue);
    }

    public static int getInt(Cursor c, int idx) {
        return getInt(c, idx, 0);
    }

    public static int getInt(Cursor c, int idx, int defValue) {
        return idx == -1 || c.isNull(idx) ? defValue : c.getInt(idx);
    }

    public static JSONArray getJSONArray(Cursor c, String fieldName) {
        return getJSONArray(c, fieldName, _emptyJsonArray);
    }

    public static JSONArray getJSONArray(Cursor c, String fieldName, JSONArray defValue) {
        return getJSONArray(c, c.getColumnIndex(fieldName), defValue);
    }

    public static JSONArray getJSONArray(Cursor c, int idx) {
        return getJSONArray(c, idx, _emptyJsonArray);
    }

    /**
     * Null, empty or unparsable text all return defValue. Only a parse failure is logged, together
     * with the column name and the raw text.
     */
    public static JSONArray getJSONArray(Cursor c, int idx, JSONArray defValue) {
        String val = getString(c, idx);
        if (!TextUtils.isEmpty(val)) {
            try {
                return new JSONArray(val);
            } catch (JSONException e) {
                Log.e(LOG_TAG, CommonUtils.newBuilderWith("Bad JSONArray Data for field (").append(c.getColumnName(idx)).append("): ").append(val).toString(), e);
            }
        }
        return defValue;
    }

    public static JSONObject getJSONObject(Cursor c, String fieldName) {
        return getJSONObject(c, fieldName, _emptyJsonObject);
    }

    public static JSONObject getJSONObject(Cursor c, String fieldName, JSONObject defValue) {
        return getJSONObject(c, c.getColumnIndex(fieldName), defValue);
    }

    public static JSONObject getJSONObject(Cursor c, int idx) {
        return getJSONObject(c, idx, _emptyJsonObject);
    }

    /**
     * Null or empty text returns defValue. Unparsable text, however, returns null from the String
     * overload rather than defValue, so callers must handle both results.
     */
    public static JSONObject getJSONObject(Cursor c, int idx, JSONObject defValue) {
        String val = getString(c, idx);
        if (!TextUtils.isEmpty(val)) {
            return getJSONObject(val, c.getColumnName(idx));
        }
        return defValue;
    }

    /**
     * Works on text that need not come from a cursor; columnName is used only in the log message.
     * Malformed input returns null.
     */
    public static JSONObject getJSONObject(String val, String columnName) {
        try {
            return new JSONObject(val);
        } catch (JSONException e) {
            Log.e(LOG_TAG, CommonUtils.concatFourStrings("Bad JSONObject Data for field (", columnName, "): ", val), e);
        }
        return null;
    }

    public static long getLong(Cursor c, String fieldName) {
        return getLong(c, fieldName, 0);
    }

    public static long getLong(Cursor c, String fieldName, long defValue) {
        return getLong(c, c.getColumnIndex(fieldName), defValue);
    }

    public static long getLong(Cursor c, int idx) {
        return getLong(c, idx, 0);
    }

    public static long getLong(Cursor c, int idx, long defValue) {
        return idx == -1 || c.isNull(idx) ? defValue : c.getLong(idx);
    }

    public static String getString(Cursor c, String fieldName) {
        return getString(c, fieldName, null);
    }

    public static String getString(Cursor c, String fieldName, String defValue) {
        return getString(c, c.getColumnIndex(fieldName), defValue);
    }

    public static String getString(Cursor c, int idx) {
        return getString(c, idx, null);
    }

    /**
     * Base of the string readers. The JSON helpers call it without a default, so a null result
     * there means the column is missing or NULL.
     */
    public static String getString(Cursor c, int idx, String defValue) {
        return idx == -1 || c.isNull(idx) ? defValue : c.getString(idx);
    }
}
