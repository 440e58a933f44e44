/*
 * Wraps one JSONObject and fills it through typed put overloads that log and swallow
 * JSONException, so callers never handle the checked exception. copyJSON moves keys from one
 * object to another and backs both copyFrom and copyTo.
 */
package com.meldelix.sdk.mobileads.json;

import android.util.Log;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectBuilder {
    private static final String LOG_TAG = JSONObjectBuilder.class.getSimpleName();

    private final JSONObject mJSONObject;

    /**
     * Does nothing when dest is null, or when src is null or empty. Otherwise each src key is put
     * into dest, overwriting any value dest already holds under that key.
     */
    public static void copyJSON(JSONObject src, JSONObject dest) {
        if (dest != null) {
            if (src != null && src.length() != 0) {
                for (Iterator iter = src.keys(); iter.hasNext(); ) {
                    String key = (String)iter.next();
                    // opt reads without throwing, and a failing put is logged while the loop goes
                    // on with the next key.
                    Object value = src.opt(key);
                    try {
                        dest.put(key, value);
                    } catch (JSONException e) {
                        Log.e(LOG_TAG,   "Exception adding key " + key + " value + " + value, e);
                    }
                }
            }
        }
    }

    public JSONObjectBuilder() {
        mJSONObject = new JSONObject();
    }

    public void copyFrom(JSONObject source) {
        JSONObjectBuilder.copyJSON(source, mJSONObject);
    }

    public void copyTo(JSONObject destination) {
        JSONObjectBuilder.copyJSON(mJSONObject, destination);

    }

    /**
     * Returns the live object, not a copy, so later puts through the builder show up in it, and
     * changes made to it show up in the builder.
     */
    public JSONObject getJSONObject() {
        return mJSONObject;
    }


    /**
     * Every put overload follows the same pattern: on JSONException the error is logged and the
     * call returns normally, so the caller is not told that the key was not set.
     */
    public void put(String key, boolean value) {
        try {
            mJSONObject.put(key, value);
        } catch (JSONException e) {
            Log.e(LOG_TAG,   "Exception adding key " + key + " value + " + value, e);
        }
    }

    public String toString() {
        return mJSONObject.toString();
    }

    public void put(String key, int value) {
        try {
            mJSONObject.put(key, value);
        } catch (JSONException e) {
            Log.e(LOG_TAG,   "Exception adding key " + key + " value + " + value, e);
        }
    }

    /**
     * org.json stores the float as a double and rejects NaN and infinite values with
     * JSONException, which lands in the catch below.
     */
    public void put(String key, float value) {
        try {
            mJSONObject.put(key, value);
        } catch (JSONException e) {
            Log.e(LOG_TAG,   "Exception adding key " + key + " value + " + value, e);
        }
    }

    public void put(String key, long value) {
        try {
            mJSONObject.put(key, value);
        } catch (JSONException e) {
            Log.e(LOG_TAG,   "Exception adding key " + key + " value + " + value, e);
        }
    }

    public void put(String key, String value) {
        try {
            mJSONObject.put(key, value);
        } catch (JSONException e) {
            Log.e(LOG_TAG, "Exception adding key " + key + " value + " + value, e);
        }
    }

    public void put(String key, JSONObject value) {
        try {
            mJSONObject.put(key, value);
        } catch (JSONException e) {
            Log.e(LOG_TAG,   "Exception adding key " + key + " value + " + value, e);
        }
    }

    public void put(String key, JSONArray value) {
        try {
            mJSONObject.put(key, value);
        } catch (JSONException e) {
            Log.e(LOG_TAG,   "Exception adding key " + key + " value + " + value, e);
        }
    }

}
