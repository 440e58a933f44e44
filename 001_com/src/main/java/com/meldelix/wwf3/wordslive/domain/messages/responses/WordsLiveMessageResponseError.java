/*
 * Builds an error reply whose message type is fixed to "ErrorResponse" and reports its payload to
 * the app's exception logger as soon as it is constructed. The five-argument constructor assembles
 * a payload from code, message and trace, skipping any that are null, then delegates to the
 * three-argument constructor, so both paths log.
 */
package com.meldelix.wwf3.wordslive.domain.messages.responses;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.meldelix.wwf3.W3ComponentProvider;

public final class WordsLiveMessageResponseError extends WordsLiveMessageResponse {
  private static final String TAG = WordsLiveMessageResponseError.class.getSimpleName();

  public WordsLiveMessageResponseError(String messageId, JsonElement payload, String responseTo) {
    super(messageId, payload, responseTo, "ErrorResponse");

    // Runs on every construction, so creating an error response always logs; payload must be
    // non-null here or toString throws.
    W3ComponentProvider.get().provideExceptionLogger().caughtException(TAG, new Exception(payload.toString()));
  }

  public WordsLiveMessageResponseError(String messageId, String responseTo, String code, String message, String trace) {
    this(messageId, createPayload(code, message, trace), responseTo);
  }

  /**
   * Each null argument is left out, so with all three null the result is an empty object {}.
   */
  private static JsonObject createPayload(String code, String message, String trace) {
    JsonObject payload = new JsonObject();
    if (code != null) {
      payload.addProperty("code", code);
    }
    if (message != null) {
      payload.addProperty("message", message);
    }
    if (trace != null) {
      payload.addProperty("trace", trace);
    }
    return payload;
  }
}
