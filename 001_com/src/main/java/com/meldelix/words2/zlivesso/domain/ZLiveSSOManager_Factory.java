/*
 * Builds ZLiveSSOManager instances for Dagger from one Provider per constructor dependency. get
 * asks each provider for a value and calls the constructor. create wraps the given providers in a
 * new factory, while newZLiveSSOManager calls the constructor directly with values that are
 * already resolved. The factory keeps no instance of its own, so any single-instance behaviour
 * must come from the component that uses it.
 */
package com.meldelix.words2.zlivesso.domain;

import android.content.Context;

import com.meldelix.words2.auth.data.AuthRepository;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.zlmc.domain.ZLMCManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZLiveSSOManager_Factory implements Factory<ZLiveSSOManager> {
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<AuthRepository> authRepositoryProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ZLMCManager> zlmcManagerProvider;
    private final Provider<ZLiveSSO> liveSSOProvider;

    /**
     * The parameters follow ZLiveSSOManager's constructor order, context first and exceptionLogger
     * last. The fields are declared in a different order, but each one is assigned by name, so
     * that order has no effect.
     */
    public ZLiveSSOManager_Factory(Provider<Context> contextProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<ZLMCManager> zlmcManagerProvider,
            Provider<ZLiveSSO> liveSSOProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.contextProvider = contextProvider;
        this.authRepositoryProvider = authRepositoryProvider;
        this.zlmcManagerProvider = zlmcManagerProvider;
        this.liveSSOProvider = liveSSOProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    @Override
    public ZLiveSSOManager get() {
        // Each call builds a new manager, and with it a new initialize run on the supplied
        // ZLiveSSO. The providers are queried in constructor-argument order.
        return new ZLiveSSOManager(contextProvider.get(), authRepositoryProvider.get(), zlmcManagerProvider.get(), liveSSOProvider.get(), exceptionLoggerProvider.get());
    }

    public static Factory<ZLiveSSOManager> create(Provider<Context> contextProvider,
            Provider<AuthRepository> authRepositoryProvider,
            Provider<ZLMCManager> zlmcManagerProvider,
            Provider<ZLiveSSO> liveSSOProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new ZLiveSSOManager_Factory(contextProvider, authRepositoryProvider, zlmcManagerProvider, liveSSOProvider, exceptionLoggerProvider);
    }

    /**
     * Skips the providers, so the caller must supply all five dependencies already resolved.
     */
    public static ZLiveSSOManager newZLiveSSOManager(Context context,
            AuthRepository authRepository,
            ZLMCManager zlmcManager,
            ZLiveSSO liveSSO,
            ExceptionLogger exceptionLogger) {
        return new ZLiveSSOManager(context, authRepository, zlmcManager, liveSSO, exceptionLogger);
    }
}
