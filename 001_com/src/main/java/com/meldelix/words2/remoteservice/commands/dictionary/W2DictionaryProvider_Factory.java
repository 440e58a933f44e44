/*
 * Creates W2DictionaryProvider instances for dependency injection. Each get() call asks every
 * provider for a value, passes the values in order to the package-private constructor, and then
 * runs the members injector on the result. The order is HTTP client, game type, base URL,
 * converter factory. create only wraps the constructor.
 */
package com.meldelix.words2.remoteservice.commands.dictionary;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class W2DictionaryProvider_Factory
        implements Factory<W2DictionaryProvider> {
    private final MembersInjector<W2DictionaryProvider> membersInjector;
    private final Provider<OkHttpClient> okHttpClient;
    /**
     * gameType and baseUrl are both Provider<String>, so their order here and in get() must match
     * W2DictionaryProvider's parameters; swapping them would still compile.
     */
    private final Provider<String> gameType;
    private final Provider<String> baseUrl;
    private final Provider<WFServiceConverterFactory> serviceConverterFactory;

    public W2DictionaryProvider_Factory(MembersInjector<W2DictionaryProvider> membersInjector, Provider<OkHttpClient> okHttpClient, Provider<String> gameType, Provider<String> baseUrl, Provider<WFServiceConverterFactory> serviceConverterFactory) {
        // The null checks only run when assertions are enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert okHttpClient != null;
        this.okHttpClient = okHttpClient;
        assert gameType != null;
        this.gameType = gameType;
        assert baseUrl != null;
        this.baseUrl = baseUrl;
        assert serviceConverterFactory != null;
        this.serviceConverterFactory = serviceConverterFactory;
    }

    @Override
    public W2DictionaryProvider get() {
        return MembersInjectors.injectMembers(membersInjector, new W2DictionaryProvider(okHttpClient.get(), gameType.get(), baseUrl.get(), serviceConverterFactory.get()));
    }

    public static Factory<W2DictionaryProvider> create(MembersInjector<W2DictionaryProvider> membersInjector, Provider<OkHttpClient> okHttpClient, Provider<String> gameType, Provider<String> baseUrl, Provider<WFServiceConverterFactory> serviceConverterFactory) {
        return new W2DictionaryProvider_Factory(membersInjector, okHttpClient, gameType, baseUrl, serviceConverterFactory);
    }
}
