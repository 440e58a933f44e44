/*
 * Network access for Words Live. It tells its base provider which Retrofit interface to build,
 * then issues the manifest request against a caller-supplied URL, attaching a fixed header value.
 * The client, game type and base URL come in as named injections.
 */
package com.meldelix.wwf3.wordslive.data;

import com.meldelix.wwf3.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Response;

import rx.Single;

@Singleton
public class WordsLiveRequestProvider extends WFBaseProvider<WordsLiveRequestService> {
    @Inject
    WordsLiveRequestProvider(@Named("words_live_okhttp_client") OkHttpClient client,
            @Named("game_type") String gameType,
            @Named("base_url") String baseUrl,
            WFServiceConverterFactory serviceConverterFactory) {
        super(client, gameType, baseUrl, serviceConverterFactory);
    }

    /**
     * The base class uses this to know which service interface to create.
     */
    @Override
    public Class<WordsLiveRequestService> getServiceClass() {
        return WordsLiveRequestService.class;
    }

    /**
     * The URL is used as given. The second argument is a constant sent as the associatedRNEvent
     * header on every manifest request.
     */
    final Single<Response<WordsLiveManifestGameData>> requestManifestData(String url) {
        return this.service.getWordsLiveManifestData(url, "GET https://live-quiz.example/Manifest/client_manifest");
    }
}
