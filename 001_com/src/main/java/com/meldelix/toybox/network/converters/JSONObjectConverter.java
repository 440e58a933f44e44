package com.meldelix.toybox.network.converters;

import org.json.JSONObject;

/**
 * Hands back the response's JSON object as it is.
 */
public class JSONObjectConverter extends BaseJSONObjectConverter<Void, JSONObject> {

    public JSONObjectConverter() {
        // Registered under JSONObject's class name, and needs no serializer, so null.
        super(JSONObject.class.getName(), null);
    }

    @Override
    protected JSONObject parse(final JSONObject input) {
        return input;
    }
}
