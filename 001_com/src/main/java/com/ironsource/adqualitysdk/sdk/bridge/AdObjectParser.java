/*
 * Acts as a JsonUtils.JsonValueReader that turns the JSON object stored under a key into an
 * AdObject.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class AdObjectParser implements JsonUtils.JsonValueReader {
    public AdObjectParser() {
    }

    @Override
    public final Object readValue(JSONObject object, String key) {
        // optJSONObject yields null when the key is absent or holds a non-object, and that null
        // goes to the AdObject constructor unchanged.
        return new AdObject(object.optJSONObject(key));
    }
}
