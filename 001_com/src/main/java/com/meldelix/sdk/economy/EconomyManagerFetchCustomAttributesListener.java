/*
 * Remote-request listener for fetching custom attributes. On success it turns the response's
 * custom_attributes object into a map from attribute name to string pairs and gives that map to
 * the attributes listener. It then passes the response's catalog_version to
 * me.handleCatalogVersion. On a transport error it reports ServerCommunicationError and still
 * checks any catalog_version in the error body. Every path stops the
 * EconomyManager.fetchCustomAttributes profile on me.profiler, which therefore must have been
 * started.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.CustomAttributesListener;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds a name-to-map view of custom attributes; object values keep their key/value pairs, array
 * values become keys with empty strings.
 */
final class EconomyManagerFetchCustomAttributesListener
    implements RemoteRequestListener
{

    public void onSuccess(JSONObject result)
    {
    	try{
	    	// Example: {"a":{"x":1},"b":["p","q"],"c":5} yields a→{x→"1"} and b→{p→"", q→""}, with
	    	// no entry for c.
	    	Map<String, Map<String, String>> customAttributes = new HashMap<String, Map<String, String>>();
	    	JSONObject result_custom_attributes = result.optJSONObject("custom_attributes");
	    	// If "custom_attributes" is missing, optJSONObject gives null and the result is empty.
	    	if (result_custom_attributes == null) {
	    		result_custom_attributes = new JSONObject();
	    	}
	    	Iterator<?> keys = result_custom_attributes.keys();
	    	while( keys.hasNext() ) {
	    		String key = (String) keys.next();
	    		Map<String, String> value = new HashMap<String, String>();
	    		// Values that are neither objects nor arrays are skipped and do not appear in the
	    		// result.
	    		if (result_custom_attributes.get(key) instanceof JSONObject) {
	    			JSONObject value_json = result_custom_attributes.optJSONObject(key);
	    			Iterator<?> value_keys = value_json.keys();
	    			while (value_keys.hasNext()) {
	    				String value_key = (String) value_keys.next();
	    				// optString turns nested numbers and booleans into strings, so 1 is stored
	    				// as "1".
	    				value.put(value_key, value_json.optString(value_key));
	    			}
	    			customAttributes.put(key, value);
	    		}
	    		else if (result_custom_attributes.get(key) instanceof JSONArray) {
	    			JSONArray value_json = result_custom_attributes.getJSONArray(key);
	    			// Repeated array items fold into one key, so ["p","p"] gives a map with a
	    			// single entry.
	    			for(int i =0; i<value_json.length(); i++)
	    				value.put(value_json.optString(i), "");
	    			customAttributes.put(key, value);
	    		}
	    	}
			attributesListener.onSuccess(customAttributes);
			// The catalog version is only checked after the listener has reported success.
			if (result != null) {

	            // When catalog_version is absent, optString returns its default, and that default
	            // is still passed to handleCatalogVersion.
	            String catalogVersion = result.optString("catalog_version");
	            me.handleCatalogVersion(catalogVersion);
	        }
    	}catch(JSONException e)
        {
    		// On a parse error the listener hears only onError, and the catalog version check is
    		// skipped.
    		attributesListener.onError(EconomyErrorCode.ParseError, e.getLocalizedMessage());
        }
    	
    	// Runs after both the success and the parse-error path, so the profile always ends as
    	// successful here.
    	me.profiler.stopProfileAndPrint("EconomyManager.fetchCustomAttributes", true);
    }

    public void onError(int errorCode, String message, JSONObject response)
    {
    	attributesListener.onError(EconomyErrorCode.ServerCommunicationError, message);
    	// Profiling ends as failed before the catalog version is checked.
    	me.profiler.stopProfileAndPrint("EconomyManager.fetchCustomAttributes", false);

        if (response != null) {

            // The catalog version in an error body is handled the same way as on success, but only
            // after the profile has been stopped.
            String catalogVersion = response.optString("catalog_version");
            me.handleCatalogVersion(catalogVersion);
        }
    }

    final EconomyManager me;
    /**
     * Hears exactly one onSuccess or one onError for each response handled here.
     */
    final CustomAttributesListener attributesListener;

    EconomyManagerFetchCustomAttributesListener(EconomyManager me, CustomAttributesListener listener)
    {
    	this.me = me;
        attributesListener = listener;
    }
}
