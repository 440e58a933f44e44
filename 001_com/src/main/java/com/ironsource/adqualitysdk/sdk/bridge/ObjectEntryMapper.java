package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

/**
 * Builds an Item from the factory's source, the key and the JSON object under that key, which is
 * null when the key holds no object.
 */
public final class ObjectEntryMapper implements JsonUtils.JsonValueReader {
    private ItemFactory factory;

    public ObjectEntryMapper(ItemFactory fac) {
        this.factory = fac;
    }

    @Override
    public final Object readValue(JSONObject json, String key) {
        return new Item(ItemFactory.getSource(this.factory), key, json.optJSONObject(key));
    }
}
