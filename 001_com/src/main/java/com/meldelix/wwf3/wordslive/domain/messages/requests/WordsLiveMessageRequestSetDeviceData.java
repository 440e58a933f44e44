/*
 * Stores key/value pairs sent by the web view in the live repository's device data. The payload
 * may be one object with key and value fields, or an array of such objects. Each object is written
 * by the shared applyDeviceData helper. The reply is an AckResponse if at least one entry was
 * stored, and an error otherwise.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.utils.JsonUtils;
import com.meldelix.wwf3.wordslive.data.WordsLiveRepository;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

public final class WordsLiveMessageRequestSetDeviceData extends WordsLiveMessageRequest {

    /**
     * Assigned on every call before applyDeviceData runs; the helper reads it, so it must be set
     * first.
     */
    private WordsLiveRepository repository;

    public WordsLiveMessageRequestSetDeviceData(final String messageId, JsonElement payload) {
        super(messageId, payload, "SetDeviceDataRequest");
    }

    @Override
    public final WordsLiveMessage processAndBuildResponseMessage(final String response_to) throws JsonParseException {
        if (super.payload == null) {
            return new WordsLiveMessageResponseError(response_to, messageId, null, "Missing payload in " + getMessageType(), null);
        }

        boolean success = false;

        repository = W3ComponentProvider.get().provideWordsLiveRepository();

        if (super.payload.isJsonObject()) {
            success = applyDeviceData(super.payload.getAsJsonObject());
        } else if (super.payload.isJsonArray()) {
            final JsonArray jArray = super.payload.getAsJsonArray();
            for (final JsonElement i : jArray) {
                // Non-object entries and entries without a key are skipped, and one stored entry
                // is enough for success; for example, [{"key":"a","value":"1"}, 5] stores "a" and
                // acks, while an empty array gives an error.
                if (i.isJsonObject() && applyDeviceData(i.getAsJsonObject())) {
                    success = true;
                }
            }
        }

        if (!success) {
            return new WordsLiveMessageResponseError(response_to, messageId, null, "Unable to handle payload in SetDeviceData", null);
        }

        return new WordsLiveMessageResponse(response_to, null, messageId, "AckResponse");
    }

    private boolean applyDeviceData(final JsonObject dataObj) {
        final String key = JsonUtils.getAsString(dataObj, "key");

        // An empty or missing key stores nothing and counts as a failure for this entry.
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        // The value may be null when the field is absent, and it is passed to updateDeviceData
        // unchanged.
        final String value = JsonUtils.getAsString(dataObj, "value");
        repository.updateDeviceData(key, value);

        return true;
    }
}
