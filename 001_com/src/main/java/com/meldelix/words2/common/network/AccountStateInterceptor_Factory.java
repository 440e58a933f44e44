/*
 * Dagger Factory that builds AccountStateInterceptor from four Providers. create() and the
 * constructor only store the providers, and nothing is resolved until get() is called. Each get()
 * asks every provider once and builds a new interceptor, so whether the dependencies are shared
 * depends on how each provider is scoped. newAccountStateInterceptor skips providers entirely and
 * builds from ready instances.
 */
package com.meldelix.words2.common.network;

import android.content.Context;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStateInterceptor_Factory implements Factory<AccountStateInterceptor> {
    private final Provider<GdprEosConfig> gdprEosConfigProvider;

    private final Provider<GdprRepository> gdprRepositoryProvider;

    /**
     * Supplies the constructor's application-context parameter. The factory does not check which
     * Context this provider yields.
     */
    private final Provider<Context> contextProvider;

    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public AccountStateInterceptor_Factory(
            Provider<GdprEosConfig> gdprEosConfigProvider,
            Provider<GdprRepository> gdprRepositoryProvider,
            Provider<Context> contextProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.gdprEosConfigProvider = gdprEosConfigProvider;
        this.gdprRepositoryProvider = gdprRepositoryProvider;
        this.contextProvider = contextProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    @Override
    public AccountStateInterceptor get() {
        // Arguments must follow the constructor's order: config, repository, context, logger. Any
        // reordering that keeps the types compatible would silently misassign them.
        return new AccountStateInterceptor(
                gdprEosConfigProvider.get(),
                gdprRepositoryProvider.get(),
                contextProvider.get(),
                exceptionLoggerProvider.get());
    }

    /**
     * Stores the providers without calling them, so creating the factory has no side effects.
     */
    public static Factory<AccountStateInterceptor> create(
            Provider<GdprEosConfig> gdprEosConfigProvider,
            Provider<GdprRepository> gdprRepositoryProvider,
            Provider<Context> contextProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new AccountStateInterceptor_Factory(
                gdprEosConfigProvider,
                gdprRepositoryProvider,
                contextProvider,
                exceptionLoggerProvider);
    }

    /** Proxies {@link AccountStateInterceptor#AccountStateInterceptor(GdprEosConfig, GdprRepository, Context, ExceptionLogger)}. */
    public static AccountStateInterceptor newAccountStateInterceptor(
            GdprEosConfig gdprEosConfig,
            GdprRepository gdprRepository,
            Context applicationContext,
            ExceptionLogger exceptionLogger) {
        // Builds directly from given instances, with no provider lookups involved.
        return new AccountStateInterceptor(
                gdprEosConfig,
                gdprRepository,
                applicationContext,
                exceptionLogger);
    }
}
