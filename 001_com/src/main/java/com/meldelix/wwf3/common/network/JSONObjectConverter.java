/*
 * Response converter that returns the parsed JSONObject as is. It is keyed by the class name that
 * ResponseBodyConverter computes for a plain JSONObject return type.
 */
package com.meldelix.wwf3.common.network;

import org.json.JSONObject;

public class JSONObjectConverter extends BaseJSONObjectConverter<Void, JSONObject> {

    public JSONObjectConverter() {
        super(JSONObject.class.getName(), null);
    }

    @Override
    public JSONObject parse(final JSONObject input) {
        return input;
    }
}
