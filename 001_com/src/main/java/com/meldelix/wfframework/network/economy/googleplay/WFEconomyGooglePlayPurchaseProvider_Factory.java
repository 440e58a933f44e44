/*
 * Dagger factory for WFEconomyGooglePlayPurchaseProvider that holds one provider per constructor
 * argument plus a members injector. Each get call pulls a fresh client, game type, base URL and
 * converter factory and builds a new instance. It then runs member injection on that instance
 * before returning it, so injected members are set only after the constructor and base-class setup
 * have finished. create is a static entry point that just calls the constructor.
 */
package com.meldelix.wfframework.network.economy.googleplay;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFEconomyGooglePlayPurchaseProvider_Factory implements
        Factory<WFEconomyGooglePlayPurchaseProvider> {
    /**
     * Fills any injected fields or methods that the class or its base declares, once the instance
     * exists.
     */
    private final MembersInjector<WFEconomyGooglePlayPurchaseProvider> membersInjector;
    private final Provider<OkHttpClient> okHttpClientProvider;
    /**
     * Game type and base URL share the type String, so their order here and in get must match the
     * provider constructor's parameters, or the two values swap silently.
     */
    private final Provider<String> gameTypeProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<WFServiceConverterFactory> converterFactoryProvider;

    public WFEconomyGooglePlayPurchaseProvider_Factory(
            MembersInjector<WFEconomyGooglePlayPurchaseProvider> membersInjector,
            Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider,
            Provider<String> baseUrlProvider,
            Provider<WFServiceConverterFactory> converterFactoryProvider) {
        // These asserts check only when assertions are enabled; otherwise a null provider surfaces
        // as a NullPointerException in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
        assert gameTypeProvider != null;
        this.gameTypeProvider = gameTypeProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
        assert converterFactoryProvider != null;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public final WFEconomyGooglePlayPurchaseProvider get() {
        WFEconomyGooglePlayPurchaseProvider instance = new WFEconomyGooglePlayPurchaseProvider(
                        okHttpClientProvider.get(),
                        gameTypeProvider.get(),
                        baseUrlProvider.get(),
                        converterFactoryProvider.get());
        // Runs after the constructor, so no member-injected value is available while the
        // constructor and base class are doing their setup.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<WFEconomyGooglePlayPurchaseProvider> create(
            MembersInjector<WFEconomyGooglePlayPurchaseProvider> membersInjector,
            Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider,
            Provider<String> baseUrlProvider,
            Provider<WFServiceConverterFactory> converterFactoryProvider) {
        return new WFEconomyGooglePlayPurchaseProvider_Factory(
                membersInjector,
                okHttpClientProvider,
                gameTypeProvider,
                baseUrlProvider,
                converterFactoryProvider);
    }
}
