/*
 * Builds a new WFLogProvider on every get call. At that moment it asks its four providers for the
 * app id, network id, base URL and converter factory, and passes them in the constructor's
 * parameter order. Nothing is resolved when the factory is created. Repeated get calls therefore
 * give separate instances built from whatever the providers return at each call.
 */
package com.meldelix.words2.log.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.common.utils.SocialUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFLogProvider_Factory implements Factory<WFLogProvider> {

    /**
     * The value is boxed but the constructor takes an int, so a null from this provider would
     * throw on unboxing.
     */
    private final Provider<Integer> appIdProvider;

    private final Provider<SocialUtil.SNID> snidProvider;

    private final Provider<String> baseUrlProvider;

    private final Provider<WFServiceConverterFactory> converterFactoryProvider;

    /**
     * Only stores the providers; no dependency is requested until get.
     */
    public WFLogProvider_Factory(final Provider<Integer> appIdProvider,
                                 final Provider<SocialUtil.SNID> snidProvider,
                                 final Provider<String> baseUrlProvider,
                                 final Provider<WFServiceConverterFactory> converterFactoryProvider) {
        this.appIdProvider = appIdProvider;
        this.snidProvider = snidProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public final WFLogProvider get() {
        // Every provider is called again on each get, so no instance is cached here.
        return new WFLogProvider(
                appIdProvider.get(), snidProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
    }

    /**
     * Static form of the constructor, typed as the Factory interface.
     */
    public static Factory<WFLogProvider> create(Provider<Integer> appIdProvider,
                                                Provider<SocialUtil.SNID> snidProvider,
                                                Provider<String> baseUrlProvider,
                                                Provider<WFServiceConverterFactory> converterFactoryProvider) {
        return new WFLogProvider_Factory(appIdProvider, snidProvider, baseUrlProvider, converterFactoryProvider);
    }
}
