/*
 * Carries out a vibration request from the web view. A single number is passed to VibrationManager
 * as one value, and an array is turned into a pattern that starts with zero. The acknowledgement
 * is returned right away with a null payload, while a payload that is neither a primitive nor an
 * array gets an error response.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.common.primitives.Longs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meldelix.wwf3.W2ComponentProvider;
import com.meldelix.words2.vibration.domain.VibrationManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

import java.util.ArrayList;
import java.util.List;

public class WordsLiveMessageRequestVibration extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestVibration(String id, JsonElement payload) {
        super(id, payload, "VibrationRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(String responseId) throws JsonParseException {
        // JSON objects, JSON null and a missing payload all fail this check, so only a primitive
        // or an array reaches VibrationManager.
        if (this.payload == null || !(this.payload.isJsonPrimitive() || this.payload.isJsonArray())) {
            return new WordsLiveMessageResponseError(responseId, this.messageId, null,
                    "message payload is null or not json primitive or array", null);
        }

        VibrationManager vibrationManager = W2ComponentProvider.get().provideVibrationManager();

        if (this.payload.isJsonPrimitive()) {
            // getAsLong is read with no check on the type, so a primitive that cannot be read as a
            // long throws out of this method.
            vibrationManager.vibrate(this.payload.getAsLong());
        } else if (this.payload.isJsonArray()) {
            JsonArray patternArray = this.payload.getAsJsonArray();
            List<Long> pattern = new ArrayList<>();
            // Prepend a zero so the pattern starts without delay
            pattern.add(0L);
            // Each entry is read in order after the leading zero; for example [100, 50, 200]
            // becomes {0, 100, 50, 200}, and an empty array gives just {0}.
            for (JsonElement element : patternArray) {
                pattern.add(element.getAsLong());
            }

            vibrationManager.vibrate(Longs.toArray(pattern));
        }

        // Send response once vibrate method is done
        return new WordsLiveMessageResponse(responseId, null, this.messageId,
                "AckResponse");
    }
}
