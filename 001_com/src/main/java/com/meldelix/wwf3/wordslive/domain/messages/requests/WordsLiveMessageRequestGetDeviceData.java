/*
 * Reads values from the live repository's device data for keys sent by the web view. A single
 * string key returns its value as a string primitive, or JSON null when nothing is stored. An
 * array of keys returns an object that maps each found key to its value. A missing payload, or any
 * other payload shape, produces an error response.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.data.WordsLiveRepository;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

public final class WordsLiveMessageRequestGetDeviceData extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestGetDeviceData(final String messageId, JsonElement payload) {
        super(messageId, payload, "GetDeviceDataRequest");
    }

    @Override
    public final WordsLiveMessage processAndBuildResponseMessage(final String response_to) throws JsonParseException {
        if (super.payload == null) {
            return new WordsLiveMessageResponseError(response_to, messageId, null, "Missing payload in " + getMessageType(), null);
        }

        final WordsLiveRepository repository = W3ComponentProvider.get().provideWordsLiveRepository();
        JsonElement result = null;

        // Only a string primitive counts as a single key; a number or boolean payload skips both
        // branches and reaches the error below.
        if (super.payload.isJsonPrimitive() && super.payload.getAsJsonPrimitive().isString()) {
            final String dataKey = super.payload.getAsString();
            final String dataValue = repository.getDeviceData(dataKey);

            if (dataValue == null) {
                //No data stored for key, respond with JsonNull
                return new WordsLiveMessageResponse(response_to, JsonNull.INSTANCE, messageId, "GetDeviceDataResponse");
            }

            result = new JsonPrimitive(dataValue);
        } else if (super.payload.isJsonArray()) {
            final JsonArray keysArray = super.payload.getAsJsonArray();
            final JsonObject resultObj = new JsonObject();

            // Non-string entries are skipped and keys with no stored value are left out, so
            // ["a","b"] with only "a" stored gives {"a": value}. An empty array yields an empty
            // object rather than an error, and a repeated key only rewrites the same property.
            for (final JsonElement i : keysArray) {
                if (i.isJsonPrimitive() && i.getAsJsonPrimitive().isString()) {
                    final String dataKey = i.getAsString();
                    final String dataValue = repository.getDeviceData(dataKey);

                    if (dataValue != null) {
                        resultObj.addProperty(dataKey, dataValue);
                    }
                }
            }

            result = resultObj;
        }

        // result is still null only when the payload was neither a string primitive nor an array,
        // for example a JSON object.
        if (result == null) {
            return new WordsLiveMessageResponseError(response_to, messageId, null, "Unable to handle payload in GetDeviceData", null);
        }

        return new WordsLiveMessageResponse(response_to, result, messageId, "GetDeviceDataResponse");
    }
}
