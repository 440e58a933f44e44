/*
 * Holds named targeting values in a HashMap and writes them out as JSON, a plain map, or a
 * comma-joined burstly string, with each AdTargetingValue formatting its own entry. Output order
 * follows HashMap iteration, which is not fixed.
 */
package com.meldelix.sdk.mobileads;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AdTargetingParameters {
	/**
	 * Separates whole entries in the burstly string; list items inside one entry use the value's
	 * own sub-separator instead.
	 */
	private static final String SEPARATOR_MAIN = ",";  // Between separate values on a burstly cp param

	private final Map<String, AdTargetingValue> mParameters;
	
	public AdTargetingParameters() {
		mParameters = new HashMap<String, AdTargetingValue>();
	}
	
	/**
	 * Returns this same object when dest is null; otherwise a new set built from this object's
	 * entries and then dest's, so dest wins on duplicate keys: {a=1,b=2} merged with {b=3} gives
	 * {a=1,b=3}.
	 */
	AdTargetingParameters merge(AdTargetingParameters dest) {
		AdTargetingParameters ret = this;
		
		if (dest != null) {
			ret = new AdTargetingParameters();
			ret.mParameters.putAll(this.mParameters);
			ret.mParameters.putAll(dest.mParameters);
		}
		
		return ret;
	}
	
	public void add(String key, AdTargetingValue value) {
		mParameters.put(key, value);
	}
	
	public void remove(String key) {
		mParameters.remove(key);
	}
	
	public void removeAll() {
		mParameters.clear();
	}

	/**
	 * Returns the HashMap's live key view, so removing a key from it removes that parameter.
	 */
	public Set<String> keys() {
		return mParameters.keySet();
	}

	public AdTargetingValue getTargetingValue(String key) {
		return mParameters.get(key);
	}

	void addToJSON(JSONObject destination) throws JSONException {
		Set<String> keys = mParameters.keySet();
		if (keys != null) {
			for (String key : keys) {
				AdTargetingValue value = mParameters.get(key);
				value.addToJSON(key, destination);
			}
		}
	}

	void addToMap(Map<String, Object> destination) {
		Set<String> keys = mParameters.keySet();
		if (keys != null) {
			for (String key : keys) {
				AdTargetingValue value = mParameters.get(key);
				value.addToMap(key, destination);
			}
		}
	}
	
	String convertToBurstlyString() {
		return convertToBurstlyString(mParameters);
	}

	public static String convertToBurstlyString(Map<String, AdTargetingValue> params) {
		String ret = "";
		
		if (params != null) {
			StringBuilder builder = new StringBuilder();
			
			Set<String> keys = params.keySet();
			// A null or empty map gives an empty string; otherwise each entry gets a trailing
			// comma and the last one is cut, e.g. string a=x and long n=5 give a='x',n=5.
			if (keys != null && keys.size() != 0) {
				for (String key : keys) {
                    AdTargetingValue value = params.get(key);
					value.addToBurstlyString(key, builder);
                	builder.append(SEPARATOR_MAIN);
	            }
	
	            builder.deleteCharAt(builder.length()-1);  // remove trailing SEPARATOR_MAIN
				
				ret = builder.toString();
			}
		}
		
		return ret;
	}
}
