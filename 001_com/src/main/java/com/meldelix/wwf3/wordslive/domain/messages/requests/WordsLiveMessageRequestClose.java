/*
 * Handles a CloseRequest by asking the Words Live manager to close its web view, with null as the
 * argument. It returns null, so nothing is sent back to the page.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;
import com.meldelix.wwf3.wordslive.domain.messages.WordsLiveMessage;

public class WordsLiveMessageRequestClose extends WordsLiveMessageRequest
{

    public WordsLiveMessageRequestClose(String messageId, JsonElement payload)
    {
        super(messageId, payload, "CloseRequest");
    }
    
    @Override
    public WordsLiveMessage processAndBuildResponseMessage(String wordsLiveVersion) throws JsonParseException
    {
        WordsLiveManager manager = W3ComponentProvider.get().provideWordsLiveManager();
        manager.closeWebView(null);
        return null;
    }
}
