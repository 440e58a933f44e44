/*
 * Builds WFStatsProvider instances for injection. Each get call reads the client, game type, base
 * URL and converter factory from their providers, constructs a new provider, then applies the
 * members injector. The static create method only wraps the constructor.
 */
package com.meldelix.wfframework.network.stats;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFStatsProvider_Factory implements Factory<WFStatsProvider>
{
    private final MembersInjector<WFStatsProvider> membersInjector;
    private final Provider<OkHttpClient> clientProvider;
    /**
     * gameTypeProvider and baseUrlProvider share the type Provider<String>, so only their position
     * tells them apart. Swapping them in create or the constructor would still compile but would
     * pass the base URL as the game type.
     */
    private final Provider<String> gameTypeProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<WFServiceConverterFactory> converterFactoryProvider;

    public WFStatsProvider_Factory(MembersInjector<WFStatsProvider> membersInjector, Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider)
    {
        // Checked only when assertions are enabled at run time.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert clientProvider != null;
        this.clientProvider = clientProvider;
        assert gameTypeProvider != null;
        this.gameTypeProvider = gameTypeProvider;
        assert baseUrlProvider != null;
        this.baseUrlProvider = baseUrlProvider;
        assert converterFactoryProvider != null;
        this.converterFactoryProvider = converterFactoryProvider;
    }

    @Override
    public final WFStatsProvider get()
    {
        WFStatsProvider instance = new WFStatsProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<WFStatsProvider> create(MembersInjector<WFStatsProvider> membersInjector, Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider)
    {
        return new WFStatsProvider_Factory(membersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
    }
}
