/*
 * Handles a CustomRequest whose payload object carries a type string and an optional data object.
 * Recognized types, matched without regard to case, update the Words Live manager, build a prize
 * multiplier payload or track an answered question; unknown types are accepted and do nothing. A
 * missing payload object or type yields an error response; otherwise the reply is a CustomResponse
 * echoing the request id.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

public class WordsLiveMessageRequestCustom extends WordsLiveMessageRequest
{
    // METHODS 
    
    public WordsLiveMessageRequestCustom(String messageId, JsonElement payload)
    {
        super(messageId, payload, "CustomRequest");
    }
    
    @Override
    public WordsLiveMessage processAndBuildResponseMessage(String wordsLiveVersion) throws JsonParseException
    {
        JsonObject jsonPayloadObject = JsonUtils.getAsJsonObject(this.payload);
        
        // A payload that is not a JSON object gets an error response instead of an exception.
        if (jsonPayloadObject == null) {
            return new WordsLiveMessageResponseError(wordsLiveVersion, this.messageId, null, "message payload is invalid", null);
        }

        String customType = JsonUtils.getAsString(jsonPayloadObject, "type");
        
        if (customType == null) {
            return new WordsLiveMessageResponseError(wordsLiveVersion, this.messageId, null, "custom message type is invalid", null);
        }
        
        JsonElement responsePayload = null;
        // data is optional; the GameComplete and PrizeMultiplier branches never read it.
        JsonObject customData = JsonUtils.getAsJsonObject(jsonPayloadObject, "data");
        WordsLiveManager wordsLiveManager = W3ComponentProvider.get().provideWordsLiveManager();
        
        if ("GameComplete".equalsIgnoreCase(customType)) {
            wordsLiveManager.setGameCompleted(true);
        } else if ("MysteryBoxEarned".equalsIgnoreCase(customType)) {
            Integer mysteryBoxEarnedCount = JsonUtils.getAsInteger(customData, "earned");
            // When earned yields no integer, the stored count is left unchanged.
            if (mysteryBoxEarnedCount != null) {
                wordsLiveManager.setMysteryBoxEarnedCount(mysteryBoxEarnedCount);
            }
        } else if ("PrizeMultiplier".equalsIgnoreCase(customType)) {
            responsePayload = W3ComponentProvider.get().provideMultiplierEventChallengeManager()
                    .buildPrizeMultiplierResponsePayload();
        } else if ("LiveQuestionAnswered".equalsIgnoreCase(customType)) {
            Integer questionData = JsonUtils.getAsInteger(customData, "question_num");
            if (questionData != null) {
                W3ComponentProvider.get().provideWords2InstallTracker().trackLiveQuestionAnswered(questionData);
            }
        }
        
        // Only the PrizeMultiplier branch sets responsePayload; every other type answers with a
        // null payload.
        return new WordsLiveMessageResponse(wordsLiveVersion, responsePayload, this.messageId, "CustomResponse");
    }
}
