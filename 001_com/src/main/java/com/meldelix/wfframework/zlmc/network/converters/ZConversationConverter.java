/*
 * Decodes a single-conversation response by passing the JSON object to the serializer's
 * parseConversation; the base converter is given Conversation's class name as its type key.
 */
package com.meldelix.wfframework.zlmc.network.converters;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.Conversation;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class ZConversationConverter extends BaseJSONObjectConverter<ISerializer, Conversation> {

    public ZConversationConverter(final ISerializer serializer) {
        super(Conversation.class.getName(), serializer);
    }

    @Override
    protected Conversation parse(final JSONObject json) throws JSONException {
        return serializer.parseConversation(json);
    }

}
