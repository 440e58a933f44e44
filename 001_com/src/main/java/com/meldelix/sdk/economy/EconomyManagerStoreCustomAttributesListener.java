/*
 * Remote-request listener for storing custom attributes. On success it parses the response's
 * custom_attributes object into a map from attribute name to string key/value pairs and gives it
 * to the attributes listener. On a transport error it reports ServerCommunicationError. Both paths
 * stop the EconomyManager.storeCustomAttributes profile on me.profiler, marking it successful only
 * on the success path.
 */
package com.meldelix.sdk.economy;

import com.meldelix.sdk.economy.listener.CustomAttributesListener;
import com.meldelix.sdk.economy.remoteservice.RemoteRequestListener;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Like the fetch handler but for the store call, and only object-valued attributes are kept.
 */
final class EconomyManagerStoreCustomAttributesListener
    implements RemoteRequestListener
{

    public void onSuccess(JSONObject result)
    {
    	try{
	    	// Example: {"a":{"x":true},"b":["p"]} gives only a→{x→"true"}. The array under b is
	    	// not kept.
	    	Map<String, Map<String, String>> customAttributes = new HashMap<String, Map<String, String>>();
	    	JSONObject result_custom_attributes = result.getJSONObject("custom_attributes");
	    	// A missing "custom_attributes" throws a JSONException here and is
	    	// reported as ParseError.
	    	Iterator<?> keys = result_custom_attributes.keys();
	    	while( keys.hasNext() ) {
	    		String key = (String) keys.next();
	    		Map<String, String> value = new HashMap<String, String>();
	    		// Array and scalar values are dropped from the result.
	    		if (result_custom_attributes.get(key) instanceof JSONObject) {
	    			JSONObject value_json = result_custom_attributes.optJSONObject(key);
	    			Iterator<?> value_keys = value_json.keys();
	    			while (value_keys.hasNext()) {
	    				String value_key = (String) value_keys.next();
	    				// optString stores nested numbers and booleans as text, so true becomes
	    				// "true".
	    				value.put(value_key, value_json.optString(value_key));
	    			}
	    			customAttributes.put(key, value);
	    		}
	    	}
			// Unlike the fetch handler, no catalog_version is read after a successful store.
			attributesListener.onSuccess(customAttributes);
    	}catch(JSONException e)
        {
    		// For this response the listener then sees only onError, never onSuccess.
    		attributesListener.onError(EconomyErrorCode.ParseError, e.getLocalizedMessage());
        }
    	
    	// Marks the profile successful even when a parse error was reported.
    	me.profiler.stopProfileAndPrint("EconomyManager.storeCustomAttributes", true);
    }

    public void onError(int errorCode, String message, JSONObject response)
    {
    	// The error body is ignored. Only the message reaches the listener.
    	attributesListener.onError(EconomyErrorCode.ServerCommunicationError, message);
    	// No catalog version check is done on this path.
    	me.profiler.stopProfileAndPrint("EconomyManager.storeCustomAttributes", false);
    }

    final EconomyManager me;
    final CustomAttributesListener attributesListener;

    EconomyManagerStoreCustomAttributesListener(EconomyManager me, CustomAttributesListener listener)
    {
    	this.me = me;
        
        attributesListener = listener;
    }
}
