/*
 * Converts a JSON response object into a ChatMessage by passing the whole object to the
 * serializer's parseChatMessage.
 */
package com.meldelix.wfframework.network.converters;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.converters.BaseJSONObjectConverter;
import com.meldelix.wfframework.datamodel.ChatMessage;
import com.meldelix.wfframework.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageConverter extends BaseJSONObjectConverter<ISerializer, ChatMessage> {
    /**
     * {@inheritDoc}
     */
    public ChatMessageConverter(@NonNull ISerializer serializer) {
        super(ChatMessage.class.getName(), serializer);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected ChatMessage parse(final JSONObject response) throws JSONException {
        ChatMessage chatMessage = null;
        // The response is handed over as is, not a nested field, so the serializer reads the
        // message from the top level; any JSONException it throws propagates, as parse declares.
        chatMessage = serializer.parseChatMessage(response);

        return chatMessage;
    }
}
