/*
 * Dagger factory that builds a GdprProvider from a base URL and a converter factory. get() reads
 * both providers on every call and constructs a new GdprProvider each time, with no caching.
 * create and newGdprProvider are the static entry points. newGdprProvider passes the base URL
 * first and the converter factory second to the GdprProvider constructor.
 */
package com.meldelix.words2.gdpr.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;
import com.meldelix.wwf2.free.GdprProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprProvider_Factory implements Factory<GdprProvider> {
    private final Provider<String> baseUrlProvider;
    private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

    public GdprProvider_Factory(Provider<String> baseUrlProvider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public final GdprProvider get() {
        return newGdprProvider(this.baseUrlProvider.get(), this.converterFactoryProvider.get());
    }

    public static Factory<GdprProvider> create(Provider<String> baseUrlProvider, Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
        return new GdprProvider_Factory(baseUrlProvider, converterFactoryProvider);
    }

    public static GdprProvider newGdprProvider(String baseUrl, MeldelixApiConverterFactory converterFactory) {
        return new GdprProvider(baseUrl, converterFactory);
    }
}
