/*
 * Dagger factory that builds WFLeaderboardProvider from four providers: the HTTP client, the game
 * type, the base URL and the converter factory. It then runs members injection on the result.
 * create is the static way to obtain a factory, and get resolves each dependency at call time.
 */
package com.meldelix.wfframework.network.leaderboard;

import com.meldelix.wfframework.network.WFServiceConverterFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFLeaderboardProvider_Factory implements Factory<WFLeaderboardProvider> {
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<WFServiceConverterFactory> converterFactoryProvider;
    private final Provider<String> gameTypeProvider;
    private final Provider<String> baseUrlProvider;
    private final MembersInjector<WFLeaderboardProvider> wFLeaderboardProviderMembersInjector;

    public WFLeaderboardProvider_Factory(MembersInjector<WFLeaderboardProvider> wFLeaderboardProviderMembersInjector, Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
        // The null checks are Java asserts, so they only run when assertions are enabled;
        // otherwise a null argument is stored as-is.
        assert wFLeaderboardProviderMembersInjector != null;
        this.wFLeaderboardProviderMembersInjector = wFLeaderboardProviderMembersInjector;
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
    public final WFLeaderboardProvider get() {
        // Each call resolves the providers afresh and constructs a new instance, which nothing
        // here caches. Arguments follow the constructor's order: client, game type, base URL,
        // converter factory.
        WFLeaderboardProvider instance = new WFLeaderboardProvider(this.clientProvider.get(), this.gameTypeProvider.get(), this.baseUrlProvider.get(), this.converterFactoryProvider.get());
        // Members injection runs after construction, so injected fields and methods see a fully
        // built object before it is returned.
        this.wFLeaderboardProviderMembersInjector.injectMembers(instance);
        return instance;
    }

    /**
     * Takes its arguments in the same order as the constructor it calls.
     */
    public static Factory<WFLeaderboardProvider> create(MembersInjector<WFLeaderboardProvider> wFLeaderboardProviderMembersInjector, Provider<OkHttpClient> clientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> converterFactoryProvider) {
        return new WFLeaderboardProvider_Factory(wFLeaderboardProviderMembersInjector, clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
    }
}
