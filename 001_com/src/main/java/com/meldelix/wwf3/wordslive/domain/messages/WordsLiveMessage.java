/*
 * Base type for messages exchanged with Words Live: each message holds an id and an optional JSON
 * payload, and each subclass supplies its type string. toJsonObject turns a message into an object
 * with id, type and payload keys, and @CallSuper requires overrides to call it.
 */
package com.meldelix.wwf3.wordslive.domain.messages;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.wordslive.domain.WordsLiveConstants;

public abstract class WordsLiveMessage implements WordsLiveConstants
{
    // MEMBERS
    
    public final String messageId;
    protected JsonElement payload;
    
    // METHODS 
    
    protected WordsLiveMessage(String messageId, JsonElement payload)
    {
        this.messageId = messageId;
        this.payload = payload;
    }
    
    public String getMessageId() {
        return this.messageId;
    }

    public JsonElement getMessagePayload() {
        return this.payload;
    }
    
    public abstract String getMessageType();

    @CallSuper
    @NonNull
    public JsonObject toJsonObject()
    {
        JsonObject messageJson = new JsonObject();
        messageJson.addProperty("id", this.messageId);
        messageJson.addProperty("type", this.getMessageType());
        // A null payload leaves the key out entirely instead of writing a JSON null.
        if (this.payload != null) {
            messageJson.add("payload", this.payload);
        }

        return messageJson;
    }

}
