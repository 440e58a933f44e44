/*
 * Response converter that returns the parsed JSONArray unchanged. Its key is the class name, which
 * is the string ResponseBodyConverter builds for a plain JSONArray return type.
 */
package com.meldelix.wwf3.common.network;

import org.json.JSONArray;

public class JSONArrayConverter extends BaseJSONArrayConverter<Void, JSONArray> {

    public JSONArrayConverter() {
        super(JSONArray.class.getName(), null);
    }

    @Override
    public JSONArray parse(final JSONArray input) {
        return input;
    }
}
