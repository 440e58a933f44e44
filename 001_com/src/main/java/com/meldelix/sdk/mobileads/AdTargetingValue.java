/*
 * Holds one ad targeting value of one of six kinds and writes it under a caller-given key into a
 * JSON object, a plain map, or a quoted key=value string. The constructor chosen fixes mType, and
 * each writer switches on it to read only the matching field, while the other fields keep their
 * defaults. Map values are written recursively: each child writes itself into a fresh container,
 * which is then stored under the parent key.
 */
package com.meldelix.sdk.mobileads;

import com.meldelix.sdk.mobileads.util.AdLog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to store different types of targeting parameters.
 */

public class AdTargetingValue {

    /**
     * Tags which field holds the value; STRING_MAP entries are themselves AdTargetingValues, so
     * any kind can nest inside a map.
     */
    public enum Type {
        STRING,
        STRING_LIST,
        BOOLEAN,
        DOUBLE,
        LONG,
        STRING_MAP
    }

    private static final String LOG_TAG = AdTargetingValue.class.getSimpleName();

    /**
     * Final and set by every constructor, so it is never null and a value cannot change kind after
     * creation.
     */
    private final Type mType;
    private String mStringValue;
    private List<String> mStringListValue;
    private Map<String, AdTargetingValue> mMapValue;
    private boolean mBooleanValue;
    private double mDoubleValue;
    private long mLongValue;

    public AdTargetingValue(String stringValue) {
        mStringValue = stringValue;
        mType = Type.STRING;
    }

    public AdTargetingValue(List<String> stringListValue) {
        mStringListValue = stringListValue;
        mType = Type.STRING_LIST;
    }

    public AdTargetingValue(boolean booleanValue) {
        mBooleanValue = booleanValue;
        mType = Type.BOOLEAN;
    }

    public AdTargetingValue(double doubleValue) {
        mDoubleValue = doubleValue;
        mType = Type.DOUBLE;
    }

    /**
     * An int argument resolves to this overload rather than the double one, so new
     * AdTargetingValue(5) is a LONG.
     */
    public AdTargetingValue(long longValue) {
        mLongValue = longValue;
        mType = Type.LONG;
    }

    public AdTargetingValue(Map<String, AdTargetingValue> mapValue) {
        mMapValue = mapValue;
        mType = Type.STRING_MAP;
    }

    public void addToJSON(String key, JSONObject jsonObject) throws JSONException {
        switch (mType) {
            case STRING:
                jsonObject.put(key, mStringValue);
                break;
            case STRING_LIST:
                jsonObject.put(key, new JSONArray(mStringListValue));
                break;
            case BOOLEAN:
                jsonObject.put(key, mBooleanValue);
                break;
            // JSONObject.put rejects NaN and infinite doubles with a JSONException, which
            // propagates to the caller.
            case DOUBLE:
                jsonObject.put(key, mDoubleValue);
                break;
            case LONG:
                jsonObject.put(key, mLongValue);
                break;
            case STRING_MAP:
                // Children are written into this temporary object first so their keys stay nested
                // under key instead of merging into jsonObject; a null map still yields an empty
                // object.
                JSONObject jsonObjectTmp = new JSONObject();
                if (mMapValue != null) {
                    for (Map.Entry<String, AdTargetingValue> entry : mMapValue.entrySet()) {
                        AdTargetingValue value = entry.getValue();
                        value.addToJSON(entry.getKey(), jsonObjectTmp);
                    }
                }
                jsonObject.put(key, jsonObjectTmp);
                break;
            default:
                break;
        }
    }

    public void addToMap(String key, Map<String, Object> map) {
        switch (mType) {
            case STRING:
                map.put(key, mStringValue);
                break;
            case STRING_LIST:
                // The list itself is stored, not a copy, so later changes to it show through the
                // map.
                map.put(key, mStringListValue);
                break;
            case BOOLEAN:
                map.put(key, mBooleanValue);
                break;
            case DOUBLE:
                map.put(key, mDoubleValue);
                break;
            case LONG:
                map.put(key, mLongValue);
                break;
            case STRING_MAP:
                // As in addToJSON, a null map becomes an empty HashMap, and the children fill it
                // by recursion before it is attached under key.
                Map<String, Object> mapTmp = new HashMap<>();
                if (mMapValue != null) {
                    for (Map.Entry<String, AdTargetingValue> entry : mMapValue.entrySet()) {
                        AdTargetingValue value = entry.getValue();
                        value.addToMap(entry.getKey(), mapTmp);
                    }
                }
                map.put(key, mapTmp);
                break;
            default:
                if (AdLog.isEnabled()) {
                    AdLog.e(LOG_TAG, "attempted to add targeting param of unsupported type to map: " + mType);
                }
                break;
        }
    }

	// Burstly string form, used by AdTargetingParameters.convertToBurstlyString.
	private static final String DELIMITER_STRING		= "'";
	private static final String DELIMITER_KEYVALUE		= "=";
	private static final String SEPARATOR_SUB			= ";";  // In a list between separate values

	// Appends this value as a key=value entry of a burstly string.
	// Maps have no burstly form, so only the key is written for them.
	void addToBurstlyString(String key, StringBuilder builder) {
		builder.append(key);
		builder.append(DELIMITER_KEYVALUE);

		// Example: a STRING "x" gives key='x', a LONG 7 gives key=7 and a BOOLEAN true gives
		// key=true; only strings are quoted.
		switch (mType) {
			case STRING:
				builder.append(DELIMITER_STRING);
				builder.append(mStringValue);
				builder.append(DELIMITER_STRING);
				break;
				
			case STRING_LIST:
				List<String> values = mStringListValue;
				// Each element is quoted and followed by a semicolon, then the last semicolon is
				// dropped, so ["a","b"] gives key='a';'b'. A null or empty list leaves just key=.
				if (values != null && values.size() > 0) {
					for (String value : values) {
                        builder.append(DELIMITER_STRING);
                        builder.append(value);
                        builder.append(DELIMITER_STRING);
                        builder.append(SEPARATOR_SUB);
                    }

                    builder.deleteCharAt(builder.length()-1);  // remove trailing SEPARATOR_SUB
				}
				break;
				
			case BOOLEAN:
				builder.append(mBooleanValue);
				break;

			case DOUBLE:
				builder.append(mDoubleValue);
				break;
			
			case LONG:
				builder.append(mLongValue);
				break;
				
			case STRING_MAP:
				// Can't convert this type to a burstly compatible string. Do nothing.
				break;
		}
	}
}
