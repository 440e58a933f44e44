/*
 * Singleton facade that forwards each dictionary request unchanged to the injected
 * DictionaryProvider. It adds no caching or transformation, so the timing, threading and error
 * handling of each callback are whatever the provider delivers.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DictionaryRepository {

    private DictionaryProvider dictionaryProvider;

    @Inject
    public DictionaryRepository(DictionaryProvider dictionaryProvider) {
        this.dictionaryProvider = dictionaryProvider;
    }

    /**
     * Returns nothing; the definition is delivered later through callback.
     */
    public void getWordDefinition(String word, IRemoteServiceCallback<DictionaryDefinitions> callback) {
        dictionaryProvider.fetchWordDefinition(word, callback);
    }

    public void getWordDefinitionWithLeaderboard(String word, IRemoteServiceCallback<DictionaryDefinitions> callback) {
        dictionaryProvider.fetchWordDefinitionWithLeaderboard(word, callback);
    }

    /**
     * Named differently from the provider method, but it forwards the same word and callback to
     * fetchWordFrequency.
     */
    public void getDictionaryWordFrequency(String word, IRemoteServiceCallback<DictionaryFrequencies> callback) {
        dictionaryProvider.fetchWordFrequency(word, callback);
    }
}
