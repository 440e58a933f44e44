/*
 * Dagger Factory that builds a WFSessionProvider on demand. get pulls one value from each of five
 * providers and passes them to the constructor, then runs the members injector on the new
 * instance. create is a static shortcut for the constructor. Nothing is cached, so each get call
 * returns a new provider object.
 */
package com.meldelix.wfframework.network.session;

import com.meldelix.toybox.config.ConfigManager;
import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFSessionProvider_Factory implements Factory<WFSessionProvider>
{
    /**
     * Runs after construction, so any field or method injection on WFSessionProvider acts on a
     * fully built object.
     */
    private final MembersInjector<WFSessionProvider> membersInjector;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<String> gameTypeProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<WFServiceConverterFactory> converterFactoryProvider;
    private final Provider<ConfigManager> configManagerProvider;

    public WFSessionProvider_Factory(MembersInjector<WFSessionProvider> membersInjector, Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider, Provider<ConfigManager> configManagerProvider)
    {
        // These checks run only when the JVM has assertions enabled. Otherwise a null provider
        // shows up later as a NullPointerException inside get.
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
        assert configManagerProvider != null;
        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public final WFSessionProvider get()
    {
        // Provider values are read again, in constructor parameter order, on every call. If a
        // provider creates new objects, each instance gets its own client, strings, converter
        // factory and config.
        WFSessionProvider instance = new WFSessionProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get(), configManagerProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<WFSessionProvider> create(MembersInjector<WFSessionProvider> membersInjector, Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider, Provider<ConfigManager> configManagerProvider)
    {
        return new WFSessionProvider_Factory(membersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider, configManagerProvider);
    }
}
