/*
 * Callback-based source for a word's definitions, its definitions with leaderboard data, or its
 * frequencies. Results arrive through IRemoteServiceCallback rather than as return values.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

public interface DictionaryProvider {
    void fetchWordDefinition(String word, IRemoteServiceCallback<DictionaryDefinitions> callback);
    void fetchWordDefinitionWithLeaderboard(String word, IRemoteServiceCallback<DictionaryDefinitions> callback);
    void fetchWordFrequency(String word, IRemoteServiceCallback<DictionaryFrequencies> callback);
}
