/*
 * Builds Words2ZLMCHttpRemoteService instances for dependency injection. Each get() call takes a
 * fresh ZConversationProvider and a fresh W2BuzzStatsProvider from their providers and passes them
 * to the constructor. It then runs the members injector over the new object, so field and method
 * injection happen after construction. The static create method wraps the constructor.
 */
package com.meldelix.words2.remoteservice;

import com.meldelix.wfframework.zlmc.network.ZConversationProvider;
import com.meldelix.words2.remoteservice.stats.W2BuzzStatsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2ZLMCHttpRemoteService_Factory
        implements Factory<Words2ZLMCHttpRemoteService> {
    private final MembersInjector<Words2ZLMCHttpRemoteService> membersInjector;
    private final Provider<ZConversationProvider> zConversationProvider;
    private final Provider<W2BuzzStatsProvider> w2BuzzStatsProvider;

    public Words2ZLMCHttpRemoteService_Factory(MembersInjector<Words2ZLMCHttpRemoteService> membersInjector, Provider<ZConversationProvider> zConversationProvider, Provider<W2BuzzStatsProvider> w2BuzzStatsProvider) {
        // These asserts reject null providers only when the JVM runs with assertions enabled;
        // otherwise a null is stored and only fails later in get().
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert zConversationProvider != null;
        this.zConversationProvider = zConversationProvider;
        assert w2BuzzStatsProvider != null;
        this.w2BuzzStatsProvider = w2BuzzStatsProvider;
    }

    @Override
    public Words2ZLMCHttpRemoteService get() {
        // Returns a new service on every call; nothing is cached in this factory.
        return MembersInjectors.injectMembers(membersInjector, new Words2ZLMCHttpRemoteService(zConversationProvider.get(), w2BuzzStatsProvider.get()));
    }

    public static Factory<Words2ZLMCHttpRemoteService> create(MembersInjector<Words2ZLMCHttpRemoteService> membersInjector, Provider<ZConversationProvider> zConversationProvider, Provider<W2BuzzStatsProvider> w2BuzzStatsProvider) {
        return new Words2ZLMCHttpRemoteService_Factory(membersInjector, zConversationProvider, w2BuzzStatsProvider);
    }
}
