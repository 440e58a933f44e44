/*
 * Gives callers one entry point for dictionary lookups, passing definition, leaderboard and
 * frequency requests straight to DictionaryRepository. It also holds an in-memory cache of
 * definitions keyed by word. A successful cacheWordDefinition fetch fills that cache and publishes
 * the result on a relay, which observers can subscribe to through getRelay.
 */
package com.meldelix.words2.dictionary.domain;

import com.jakewharton.rxrelay.PublishRelay;
import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.base.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf3.base.remoteservice.SimpleRemoteServiceCallback;
import com.meldelix.words2.dictionary.data.DictionaryRepository;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DictionaryManager {

    private DictionaryRepository mRepository;
    private Map<String, DictionaryDefinitions> definitionCache = new HashMap<>();
    private PublishRelay<DictionaryDefinitions> definitionRelay = PublishRelay.create();
    private Words2Application mApplication;

    @Inject
    public DictionaryManager(DictionaryRepository repository, Words2Application application) {
        mRepository = repository;
        mApplication = application;
    }

    /**
     * get word definition
     */
    public void getWordDefinition(final String word, final IRemoteServiceCallback<DictionaryDefinitions> callback) {
        mRepository.getWordDefinition(word, callback);
    }

    /**
     * get word definition with leaderboards
     */
    public void getWordDefinitionWithLeaderboard(final String word, final IRemoteServiceCallback<DictionaryDefinitions> callback) {
        mRepository.getWordDefinitionWithLeaderboard(word, callback);
    }

    /**
     * get dictionary word frequency
     */
    public void getDictionaryWordFrequency(final String word, final IRemoteServiceCallback<DictionaryFrequencies> callback) {
        mRepository.getDictionaryWordFrequency(word, callback);
    }

    /**
     * cache word definition
     */
    public void cacheWordDefinition(final String word) {
        // The check happens only before the request, so two calls for the same word made before
        // the first fetch completes both go to the repository.
        if (this.isWordCached(word)) {
            return;
        }

        getWordDefinition(word, new SimpleRemoteServiceCallback<DictionaryDefinitions, DictionaryDefinitions>(mApplication.getApplicationContext(), null) {
            @Override
            public final void onComplete(final int requestId, final DictionaryDefinitions dictionaryDefinitions) {
                // Only a successful fetch is stored. Errors are ignored, so the word stays
                // uncached and a later call fetches it again.
                definitionCache.put(word, dictionaryDefinitions);

                // A PublishRelay delivers only to subscribers present at this moment, so a screen
                // that subscribes later must read the cache instead.
                if (definitionRelay.hasObservers()) {
                    definitionRelay.call(dictionaryDefinitions);
                }
            }

            @Override
            public final void onError(final int requestId, final RemoteServiceErrorCode errorType, final String errMsg) {
            }

            @Override
            public final void onPostExecute(final int requestId, final DictionaryDefinitions result) {

            }
        });
    }

    /**
     * retrieve cached definition
     */
    public DictionaryDefinitions getCachedDefinition(final String word) {
        // Returns null for a word never cached. Entries are never removed here, so once cached a
        // word stays for the manager's lifetime.
        return definitionCache.get(word);
    }

    /**
     * is word cached
     */
    public boolean isWordCached(final String word) {
        return definitionCache.containsKey(word);
    }

    /**
     * get definition relay
     */
    public PublishRelay<DictionaryDefinitions> getRelay() {
        return definitionRelay;
    }

}
