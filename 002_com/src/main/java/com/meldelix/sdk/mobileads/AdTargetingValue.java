/*
 * Tagged value for one targeting parameter: the constructor picks the Type and fills the one
 * matching field, and each output method switches on that Type to write a string, string list,
 * double, long or nested map into JSON, a plain map or a burstly string. Nested maps are written
 * by recursing into their own AdTargetingValue entries.
 */
package com.meldelix.sdk.mobileads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdTargetingValue {
	private static final String LOG_TAG					= AdTargetingValue.class.getSimpleName();
	
	/**
	 * Wraps every string, and each list item, in single quotes in burstly output.
	 */
	private static final String DELIMITER_STRING		= "'";
	private static final String DELIMITER_KEYVALUE		= "=";
	/**
	 * Separates items of one list inside a single burstly entry, apart from the comma between
	 * entries.
	 */
	private static final String SEPARATOR_SUB			= ";";  // In a list between separate values

	enum Type {
		STRING,
		STRING_LIST,
		DOUBLE,
		LONG,
		STRING_MAP
	}

	/**
	 * Fixed at construction; it decides which field is read, and the other fields keep their
	 * defaults.
	 */
	private final Type mType;

	private String mStringValue;             // String value
	private List<String> mStringListValue;   // List values
	private double mDoubleValue;
	private long mLongValue;
	private Map<String, AdTargetingValue> mMapValue;
	
	public AdTargetingValue(String value) {
		mStringValue = value;
		mType = Type.STRING;
	}
	
	public AdTargetingValue(List<String> value) {
		mStringListValue = value;
		mType = Type.STRING_LIST;
	}
	
	public AdTargetingValue(double value) {
		mDoubleValue = value;
		mType = Type.DOUBLE;
	}
	
	public AdTargetingValue(long value) {
		mLongValue = value;
		mType = Type.LONG;
	}
	
	public AdTargetingValue(Map<String, AdTargetingValue> value) {
		mMapValue = value;
		mType = Type.STRING_MAP;
	}
	
	/**
	 * A list becomes a JSONArray and a map a nested JSONObject built by recursion, left empty when
	 * the map is null.
	 */
	void addToJSON(String key, JSONObject json) throws JSONException {
		switch (mType) {
			case STRING:
				json.put(key, mStringValue);
				break;
				
			case STRING_LIST:
				JSONArray arr = new JSONArray(mStringListValue);
				json.put(key, arr);
				break;
				
			case DOUBLE:
				json.put(key, mDoubleValue);
				break;
			
			case LONG:
				json.put(key, mLongValue);
				break;
				
			case STRING_MAP:
				JSONObject obj = new JSONObject();
				
				if (mMapValue != null) {
					for (Map.Entry<String, AdTargetingValue> entry : mMapValue.entrySet()) {
						entry.getValue().addToJSON(entry.getKey(), obj);
					}
				}
				
				json.put(key, obj);
				break;
		}
	}

	void addToMap(String key, Map<String, Object> map) {
		switch (mType) {
			case STRING:
				map.put(key, mStringValue);
				break;
			
			case STRING_LIST:
				// Puts the same list reference rather than a copy, so later changes to that list
				// show in the map.
				map.put(key, mStringListValue);
				break;
			
			case DOUBLE:
				map.put(key, mDoubleValue);
				break;
			
			case LONG:
				map.put(key, mLongValue);
				break;
				
			// Builds a fresh nested HashMap by recursion; a null map still yields an empty nested
			// map under the key.
			case STRING_MAP:
				Map<String, Object> netMap = new HashMap<String, Object>();
				
				if (mMapValue != null) {
					for (Map.Entry<String, AdTargetingValue> entry : mMapValue.entrySet()) {
						entry.getValue().addToMap(entry.getKey(), netMap);
					}
				}
				
				map.put(key, netMap);
				break;
		}
	}

	// Appends this value as a key=value entry of a burstly string.
	// Maps have no burstly form, so only the key is written for them.
	void addToBurstlyString(String key, StringBuilder builder) {
		builder.append(key);
		builder.append(DELIMITER_KEYVALUE);

		// Strings come out quoted and numbers bare: key age with long 30 gives age=30, key s with
		// string x gives s='x'.
		switch (mType) {
			case STRING:
				builder.append(DELIMITER_STRING);
				builder.append(mStringValue);
				builder.append(DELIMITER_STRING);
				break;
				
			case STRING_LIST:
				List<String> values = mStringListValue;
				// Each item is quoted and followed by ';', then the last ';' is cut, so [a,b]
				// gives 'a';'b'; an empty or null list leaves only key=.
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
