/*
 * Sends the three DictionaryProvider lookups to the server through W2DictionaryService and reports
 * each result through the caller's callback. The base provider is built from the injected HTTP
 * client, game type, base URL and two converter factories. Each fetch method calls the inherited
 * service field, wraps the callback in a WFServiceCallback and enqueues the call, so it completes
 * asynchronously and the method returns at once.
 */
package com.meldelix.words2.remoteservice.commands.dictionary;

import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.network.WFServiceConverterFactory;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.datamodel.DictionaryDefinitions;
import com.meldelix.words2.dictionary.ui.DictionaryFrequencies;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@Singleton
public class W2DictionaryProvider extends WFBaseProvider<W2DictionaryService> implements DictionaryProvider {

    @Inject
    W2DictionaryProvider(@Named("wf_okhttp_client")OkHttpClient wfOkHttpClient,
                         @Named("game_type") String gameType,
                         @Named("base_url") String baseUrl,
                         WFServiceConverterFactory serviceConverterFactory
    ) {
        // Both the injected WFServiceConverterFactory and a new DictionaryServiceConverterFactory
        // go to the base class, which is how the dictionary converters reach it.
        super(wfOkHttpClient, gameType, baseUrl, serviceConverterFactory, new DictionaryServiceConverterFactory());
    }

    @Override
    public Class<W2DictionaryService> getServiceClass() {
        return W2DictionaryService.class;
    }

    @Override
    public void fetchWordDefinition(String word, IRemoteServiceCallback<DictionaryDefinitions> callback) {
        service.fetchWordDefinition(word).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchWordDefinitionWithLeaderboard(String word, IRemoteServiceCallback<DictionaryDefinitions> callback) {
        // Leaderboard and locale are fixed to top_scorer and en here and in fetchWordFrequency;
        // only the word comes from the caller.
        service.fetchWordDefinitionWithLeaderboard(word, "top_scorer", "en").enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchWordFrequency(String word, IRemoteServiceCallback<DictionaryFrequencies> callback) {
        service.fetchWordFrequency(word, "top_scorer", "en").enqueue(new WFServiceCallback<>(callback));
    }
}
