/*
 * Dagger factory for WordsLiveRequestProvider. It keeps one provider per constructor argument and
 * resolves them all whenever get is called. It also offers a static constructor call that takes
 * plain values instead of providers.
 */
package com.meldelix.wwf3.wordslive.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WordsLiveRequestProvider_Factory implements Factory<WordsLiveRequestProvider> {
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<String> gameTypeProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

    /**
     * The game type and base URL providers are both Provider<String>. If they are swapped, the
     * code still compiles, but the wrong values reach the constructor.
     */
    public WordsLiveRequestProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
            Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
        this.okHttpClientProvider = okHttpClientProvider;
        this.gameTypeProvider = gameTypeProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
    }

    @Override
    public WordsLiveRequestProvider get() {
        return new WordsLiveRequestProvider(okHttpClientProvider.get(), gameTypeProvider.get(),
                baseUrlProvider.get(), serviceConverterFactoryProvider.get());
    }

    public static Factory<WordsLiveRequestProvider> create(
            Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider,
            Provider<String> baseUrlProvider,
            Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
        return new WordsLiveRequestProvider_Factory(okHttpClientProvider, gameTypeProvider,
                baseUrlProvider, serviceConverterFactoryProvider);
    }

    /**
     * This skips the providers and passes the given values straight to the package-level
     * constructor, in the same order as get.
     */
    public static WordsLiveRequestProvider newWordsLiveRequestProvider(OkHttpClient okHttpClient,
            String gameType, String baseUrl,
            WFServiceConverterFactory serviceConverterFactory) {
        return new WordsLiveRequestProvider(okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }
}
