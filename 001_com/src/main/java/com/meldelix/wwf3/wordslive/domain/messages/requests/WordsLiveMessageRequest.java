/*
 * Incoming Words Live request whose type string is fixed at construction. Subclasses handle the
 * request by overriding processAndBuildResponseMessage; the base version returns null, meaning no
 * reply is sent.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;

public class WordsLiveMessageRequest extends WordsLiveMessage
{
    // MEMBERS
    private final String messageType;
    
    // METHODS 
    
    public WordsLiveMessageRequest(String messageId, JsonElement payload, String messageType)
    {
        super(messageId, payload);
        this.messageType = messageType;
    }
    
    @Override
    public String getMessageType() {
        return this.messageType;
    }

    public WordsLiveMessage processAndBuildResponseMessage(String wordsLiveVersion) throws JsonParseException
    {
        // Subclasses handle the request; by default no response is sent
        return null;
    }

}
