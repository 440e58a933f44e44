/*
 * Dagger factory for ZOptimizationProvider. get() resolves the base URL and converter factory on
 * each call, while newZOptimizationProvider builds one from values already in hand. Both can reach
 * the package-private constructor because they share its package.
 */
package com.meldelix.words2.eos.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZOptimizationProvider_Factory implements Factory<ZOptimizationProvider> {
    private final Provider<String> baseUrlProvider;

    private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

    public ZOptimizationProvider_Factory(
            Provider<String> baseUrlProvider,
            Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
        this.baseUrlProvider = baseUrlProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public ZOptimizationProvider get() {
        // Each call builds a new instance and queries both providers once.
        return new ZOptimizationProvider(baseUrlProvider.get(), converterFactoryProvider.get());
    }

    public static Factory<ZOptimizationProvider> create(
            Provider<String> baseUrlProvider,
            Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
        return new ZOptimizationProvider_Factory(baseUrlProvider, converterFactoryProvider);
    }

    public static ZOptimizationProvider newZOptimizationProvider(
            String apiGatewaySensitiveServicesBaseUrl,
            MeldelixApiConverterFactory meldelixApiConverterFactory) {
        return new ZOptimizationProvider(apiGatewaySensitiveServicesBaseUrl, meldelixApiConverterFactory);
    }
}
