/*
 * Decodes a response holding several conversations into a map keyed by string, delegating the
 * whole JSON object to the serializer's parseConversations. The base converter gets a type key
 * formed from the Map and String class names joined by "::".
 */
package com.meldelix.wfframework.zlmc.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.serialization.ISerializer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ZConversationsConverter extends BaseJSONObjectConverter<ISerializer, Map<String, Conversation>> {

    public ZConversationsConverter(final ISerializer serializer) {
        super(String.format("%s::%s", Map.class.getName(), String.class.getName()), serializer);
    }

    @Override
    protected Map<String, Conversation> parse(final JSONObject json) throws JSONException {
        return serializer.parseConversations(json);
    }

}
