/*
 * Converter keyed by the JSONObject class name, "org.json.JSONObject". Its parse hands back the
 * parsed object unchanged and has no serializer.
 */
package com.meldelix.words2.common.network;

import org.json.JSONObject;

/**
 * Returns the input as is
 */
public class JSONObjectConverter extends BaseJSONObjectConverter<Void, JSONObject> {

    public JSONObjectConverter() {
        super(JSONObject.class.getName(), null);
    }

    @Override
    protected JSONObject parse(JSONObject jsonObject) {
        return jsonObject;
    }
}
