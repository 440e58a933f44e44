/*
 * Reads the key with optString and returns the decoded form of that string.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

public final class JsonStringReader implements JsonUtils.JsonValueReader {

    @Override
    public final Object readValue(JSONObject json, String key) {
        return ActivityChecker.StringDecoder.decode(json.optString(key));
    }
}
