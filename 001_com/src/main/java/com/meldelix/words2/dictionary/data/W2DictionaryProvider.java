/*
 * Retrofit-backed DictionaryProvider. Its three fetch methods call W2DictionaryService and enqueue
 * the call, so each request runs asynchronously. The caller's IRemoteServiceCallback is wrapped in
 * WFServiceCallback, which reports the outcome. The injected client, game type, base URL and
 * converter factory go to the base class, which supplies the service field used by every fetch.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.wwf3.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.dictionary.domain.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

/**
 * The base class builds service from getServiceClass with the client, base URL and converter
 * given here.
 */
@Singleton
public class W2DictionaryProvider extends WFBaseProvider<W2DictionaryService> implements DictionaryProvider {

    /**
     * The three qualifiers pick the specific OkHttpClient and the two Strings. Because gameType
     * and baseUrl share a type, only these names keep them apart.
     */
    @Inject
    W2DictionaryProvider(
            @Named("wf_okhttp_client")OkHttpClient client,
            @Named("game_type")String gameType,
            @Named("base_url")String baseUrl,
            WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    @Override
    public void fetchWordDefinition(String word, IRemoteServiceCallback<DictionaryDefinitions> callback) {
        // Only the word is sent; no leaderboard or locale query parameters are added.
        service.fetchWordDefinition(word).enqueue(new WFServiceCallback<DictionaryDefinitions>(callback));
    }

    @Override
    public void fetchWordDefinitionWithLeaderboard(String word, IRemoteServiceCallback<DictionaryDefinitions> callback) {
        // The leaderboard and locale are fixed as "top_scorer" and "en". Every caller gets that
        // same leaderboard and locale.
        service.fetchWordDefinitionWithLeaderboard(word, "top_scorer", "en").enqueue(new WFServiceCallback<DictionaryDefinitions>(callback));
    }

    @Override
    public void fetchWordFrequency(String word, IRemoteServiceCallback<DictionaryFrequencies> callback) {
        // The same fixed leaderboard and locale are used as for definitions, and the callback
        // receives DictionaryFrequencies.
        service.fetchWordFrequency(word, "top_scorer", "en").enqueue(new WFServiceCallback<DictionaryFrequencies>(callback));
    }

    @Override
    public Class<W2DictionaryService> getServiceClass() {
        return W2DictionaryService.class;
    }
}
