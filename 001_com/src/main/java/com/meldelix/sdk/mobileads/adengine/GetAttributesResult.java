/*
 * Holds the attribute values from an ad engine reply as a string map keyed by alias. Each
 * constructor fills the map once from getData(), reading the "attributes" object of the reply
 * data. When that data or object is missing, the map is empty.
 */
package com.meldelix.sdk.mobileads.adengine;

import com.meldelix.sdk.mobileads.network.SimpleHttpResponse;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 *
 * Attribute values returned by the getAttributes call, keyed by alias.
 */
public class GetAttributesResult extends AdEngineResult {

    private final Map<String, String> mAttributes;

    public GetAttributesResult(SimpleHttpResponse response) {
        super(response);
        mAttributes = readAttributes(getData());
    }

    public GetAttributesResult(Object data, String rawData, String error) {
        super(data, rawData, error);

        mAttributes = readAttributes(getData());
    }

    /**
     * Map of the attributes returned
     */
    public Map<String, String> getAttributes() {
        return mAttributes;
    }
    
    public static Map<String, String> readAttributes(Object objRawData){
        Map<String, String> attributes = new HashMap<String, String>();
        // Data that is not a JSONObject, including null, leaves the map empty.
        if (objRawData instanceof JSONObject) {

            readAttributes((JSONObject) objRawData, attributes);
        }
        return attributes;
    }
    
    protected static void readAttributes(JSONObject data, Map<String, String> attributes) {
        // A missing "attributes" entry, or one that is not an object, adds nothing.
        JSONObject jsonAttributes = data.optJSONObject("attributes");
        if (jsonAttributes != null) {
            Iterator<String> iter = jsonAttributes.keys();
            while (iter.hasNext()) {
                String alias = iter.next();
                // optString turns non-string values into text, so a value of 5 is stored as "5".
                String value = jsonAttributes.optString(alias);
                if (value != null) {
                    attributes.put(alias, value);
                }
            }
        }
    }

}
