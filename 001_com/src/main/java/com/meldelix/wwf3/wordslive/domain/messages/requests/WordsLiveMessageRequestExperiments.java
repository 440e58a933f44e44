/*
 * Handles an ExperimentsRequest whose payload is a JSON array of experiment names, looking each
 * name up in the EOS manager. The response payload is an object keyed by name, and each value
 * holds the optimization's event payload, name, variables serialized by Gson and variant. Elements
 * that are not non-empty strings, and names with no optimization, are skipped silently, so the
 * result can be an empty object.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.eos.domain.Optimization;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

public class WordsLiveMessageRequestExperiments extends WordsLiveMessageRequest
{
    public WordsLiveMessageRequestExperiments(String messageId, JsonElement payload) {
        super(messageId, payload, "ExperimentsRequest");
    }

    @Override
    public WordsLiveMessage processAndBuildResponseMessage(String wordsLiveVersion) throws JsonParseException
    {
        // A missing or non-array payload is the only case that produces an error response.
        if (this.payload == null || !this.payload.isJsonArray()) {
            return new WordsLiveMessageResponseError(wordsLiveVersion, this.messageId, null,
                    "payload is null or not json array", null);
        }

        JsonObject experiments = new JsonObject();
        JsonArray experimentNames = this.payload.getAsJsonArray();
        for (JsonElement experimentName : experimentNames) {
            if (!experimentName.isJsonPrimitive() || !experimentName.getAsJsonPrimitive().isString()) {
                continue;
            }

            String optName = experimentName.getAsString();
            if (TextUtils.isEmpty(optName)) {
                continue;
            }

            Optimization opt = EOSManager.getInstance().getOptimization(optName);
            JsonObject optObj = null;

            if (opt != null) {
                optObj = new JsonObject();
                optObj.addProperty("eventPayload", opt.getEventPayload());
                optObj.addProperty("experiment", opt.getOptimizationName());
                optObj.add("variables", new Gson().toJsonTree(opt.getVariables()));
                optObj.addProperty("variant", opt.getVariant());
            }

            if (optObj != null) {
                // Entries are keyed by the requested name, so a name repeated in the array just
                // replaces its earlier entry.
                experiments.add(optName, optObj);
            }
        }

        return new WordsLiveMessageResponse(wordsLiveVersion, experiments, this.messageId, "ExperimentsResponse");
    }

}
