/*
 * Turns a JSON object from the server into a ChatMessage by passing it to the serializer's
 * parseChatMessage. The base class is registered under ChatMessage's class name.
 */
package com.meldelix.words2.chat.data;

import androidx.annotation.NonNull;

import com.meldelix.wwf3.common.network.BaseJSONObjectConverter;
import com.meldelix.words2.serialization.ISerializer;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatMessageConverter extends BaseJSONObjectConverter<ISerializer, ChatMessage> {
    public ChatMessageConverter(@NonNull ISerializer serializer) {
        super(ChatMessage.class.getName(), serializer);
    }

    @Override
    protected ChatMessage parse(JSONObject jsonResponse) throws JSONException {
        // A JSONException from the serializer is passed on to the caller, not caught here.
        return mSerializer.parseChatMessage(jsonResponse);
    }
}
