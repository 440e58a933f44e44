/*
 * Creates W2BuzzStatsProvider instances for dependency injection. Each get() call takes a fresh
 * value from each provider and calls the constructor with the base URL, serializer and Gson
 * adapter provider, in that order. It then runs the members injector over the new object.
 */
package com.meldelix.words2.remoteservice.stats;

import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class W2BuzzStatsProvider_Factory
        implements Factory<W2BuzzStatsProvider> {
    private final MembersInjector<W2BuzzStatsProvider> membersInjector;
    /**
     * This String provider feeds the constructor's parameter named dapi_base_url.
     */
    private final Provider<String> baseUrl;
    private final Provider<IWords2Serializer> serializer;
    private final Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider;

    public W2BuzzStatsProvider_Factory(MembersInjector<W2BuzzStatsProvider> membersInjector, Provider<String> baseUrl, Provider<IWords2Serializer> serializer, Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider) {
        // These null checks run only when the JVM has assertions enabled.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert baseUrl != null;
        this.baseUrl = baseUrl;
        assert serializer != null;
        this.serializer = serializer;
        assert gsonAdapterFactoryProvider != null;
        this.gsonAdapterFactoryProvider = gsonAdapterFactoryProvider;
    }

    @Override
    public W2BuzzStatsProvider get() {
        // Argument order must stay in step with the constructor. Every call builds a new provider,
        // and with it a new converter factory.
        return MembersInjectors.injectMembers(membersInjector, new W2BuzzStatsProvider(baseUrl.get(), serializer.get(), gsonAdapterFactoryProvider.get()));
    }

    public static Factory<W2BuzzStatsProvider> create(MembersInjector<W2BuzzStatsProvider> membersInjector, Provider<String> baseUrl, Provider<IWords2Serializer> serializer, Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider) {
        return new W2BuzzStatsProvider_Factory(membersInjector, baseUrl, serializer, gsonAdapterFactoryProvider);
    }
}
