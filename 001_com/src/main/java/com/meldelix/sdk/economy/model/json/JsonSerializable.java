package com.meldelix.sdk.economy.model.json;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An economy model object that writes itself as JSON.
 */
public interface JsonSerializable {

    JSONObject toJsonObject() throws JSONException;

    /**
     * The stores save this text and parse it back when reading.
     */
    String toJsonString() throws JSONException;
}
