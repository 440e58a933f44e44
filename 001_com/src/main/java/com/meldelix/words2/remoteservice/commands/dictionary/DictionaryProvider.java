package com.meldelix.words2.remoteservice.commands.dictionary;

import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

/**
 * Asynchronous dictionary lookups; results and failures are delivered through the callback, not
 * returned.
 */
public interface DictionaryProvider {
    /**
     * for a given word, fetch the definitions object
     * @param word - word to fetch definition for
     * @param callback - Callback
     */
    void fetchWordDefinition(String word, IRemoteServiceCallback<DictionaryDefinitions> callback);

    /**
     * for a given word, fetch the definitions object including leaderboard data
     * @param word - word to fetch definition for
     * @param callback - Callback
     */
    void fetchWordDefinitionWithLeaderboard(String word, IRemoteServiceCallback<DictionaryDefinitions> callback);

    /**
     * for a given word, fetch the frequency object
     * @param word - word to fetch frequency for
     * @param callback - Callback
     */
    void fetchWordFrequency(String word, IRemoteServiceCallback<DictionaryFrequencies> callback);
}
