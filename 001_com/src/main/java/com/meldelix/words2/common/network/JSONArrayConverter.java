/*
 * Converter keyed by the JSONArray class name, "org.json.JSONArray". Its parse hands back the
 * parsed array unchanged and uses no serializer.
 */
package com.meldelix.words2.common.network;

import org.json.JSONArray;

/**
 * Returns the input as is
 */
public class JSONArrayConverter extends BaseJSONArrayConverter<Void, JSONArray>{

    public JSONArrayConverter(){
        super(JSONArray.class.getName(), null);
    }

    @Override
    protected JSONArray parse(JSONArray jsonArray) {
        return jsonArray;
    }
}
