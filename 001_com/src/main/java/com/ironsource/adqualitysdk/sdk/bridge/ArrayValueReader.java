package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONArray;

/**
 * Reads one array element as a string, empty when absent per org.json's optString, and passes it
 * through StringUtil.decode.
 */
public final class ArrayValueReader implements JsonUtils.JsonItemReader {
    @Override
    public final Object readItem(JSONArray jsonArray, int index) {
        return StringUtil.decode(jsonArray.optString(index));
    }
}
