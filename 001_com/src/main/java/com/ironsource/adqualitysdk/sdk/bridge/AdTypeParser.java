/*
 * Acts as a JsonUtils.JsonItemReader that reads the integer at one array index and maps it to an
 * ISAdQualityAdType through fromInt.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import org.json.JSONArray;

public final class AdTypeParser implements JsonUtils.JsonItemReader {
    public AdTypeParser() {
    }

    @Override
    public final Object readItem(JSONArray array, int index) {
        // optInt returns 0 for a missing or non-numeric entry, so such items are mapped from 0.
        int value = array.optInt(index);
        return ISAdQualityAdType.fromInt(value);
    }
}
