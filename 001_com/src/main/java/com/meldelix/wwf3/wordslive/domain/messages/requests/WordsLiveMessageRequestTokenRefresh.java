/*
 * Refreshes the user's tokens through the ZLMC manager and then replies to the web view through
 * the callback. On success it sends a TokenRefreshResponse with a "tokens" object, and on failure
 * it sends an error response carrying the error description. The request method returns null
 * because the reply is always sent from the callback.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.meldelix.words2.base.appmodel.AppModelErrorCode;
import com.meldelix.words2.base.appmodel.SimpleAppModelCallback;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessageUtils;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponse;
import com.meldelix.wwf3.wordslive.domain.messages.responses.WordsLiveMessageResponseError;

public final class WordsLiveMessageRequestTokenRefresh extends WordsLiveMessageRequest {
    public WordsLiveMessageRequestTokenRefresh(String id, JsonElement payload) {
        super(id, payload, "TokenRefreshRequest");
    }

    @Override
    public final WordsLiveMessage processAndBuildResponseMessage(final String responseId) throws JsonParseException {
        // The callback replies to the request later, so the reply can reach the web view after
        // this method has already returned null.
        W3ComponentProvider.get().provideZLMCManager().checkAndUpdateToken(true, false, new SimpleAppModelCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                JsonObject payload = new JsonObject();
                // The tokens object is built only after the check completes, so it holds the token
                // state as it is at that moment and not as it was when the request came in.
                payload.add("tokens", WordsLiveMessageUtils.getTokensObject());

                WordsLiveManager wordsLiveManager = W3ComponentProvider.get().provideWordsLiveManager();
                wordsLiveManager.sendMessageToWebView(new WordsLiveMessageResponse(responseId, payload, messageId,
                        "TokenRefreshResponse"));
            }

            @Override
            public void onError(AppModelErrorCode errorCode, String errorDescription) {
                WordsLiveManager wordsLiveManager = W3ComponentProvider.get().provideWordsLiveManager();
                // Only the description is forwarded; the AppModelErrorCode is dropped, so the web
                // side gets the text and not the code.
                wordsLiveManager.sendMessageToWebView(new WordsLiveMessageResponseError(responseId, messageId, null,
                        errorDescription, null));
            }
        });

        // Passing null for the response, because we will be sending it in the callback above.
        return null;
    }
}
