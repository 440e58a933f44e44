/*
 * Dagger factory that builds GdprRepository from seven providers. get() asks every provider for a
 * value on each call and passes the values to newGdprRepository, so it creates a new repository
 * each time. Any single-instance scoping is left to the component that uses the factory. create
 * builds the factory from the same providers, and newGdprRepository is the static construction
 * path that get() also uses.
 */
package com.meldelix.words2.gdpr.data;
import com.meldelix.wwf3.gdpr.data.GdprUserState;

import android.content.Context;

import com.google.gson.Gson;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.chartboost.heliumsdk.impl.GdprServiceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRepository_Factory implements Factory<GdprRepository> {
    /**
     * One provider per constructor argument, held in constructor order.
     */
    private final Provider<GdprServiceProvider> gdprProviderProvider;
    private final Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider;
    private final Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider;
    private final Provider<Context> contextProvider;
    /**
     * get() unboxes this value with intValue, so a null Integer throws NullPointerException.
     */
    private final Provider<Integer> appIdProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;

    public GdprRepository_Factory(Provider<GdprServiceProvider> gdprProviderProvider, Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider, Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider, Provider<Context> contextProvider, Provider<Integer> appIdProvider, Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        this.gdprProviderProvider = gdprProviderProvider;
        this.userStateRelayProvider = userStateRelayProvider;
        this.meldelixAccountIdRelayProvider = meldelixAccountIdRelayProvider;
        this.contextProvider = contextProvider;
        this.appIdProvider = appIdProvider;
        this.gsonProvider = gsonProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
    }

    @Override
    public final GdprRepository get() {
        // Providers are called in argument order, so one that throws stops the later ones from
        // being asked.
        return newGdprRepository(this.gdprProviderProvider.get(), this.userStateRelayProvider.get(), this.meldelixAccountIdRelayProvider.get(), this.contextProvider.get(), this.appIdProvider.get().intValue(), this.gsonProvider.get(), this.exceptionLoggerProvider.get());
    }

    /**
     * Takes the same providers, in the same order, as the constructor.
     */
    public static Factory<GdprRepository> create(Provider<GdprServiceProvider> gdprProviderProvider, Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider, Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider, Provider<Context> contextProvider, Provider<Integer> appIdProvider, Provider<Gson> gsonProvider, Provider<ExceptionLogger> exceptionLoggerProvider) {
        return new GdprRepository_Factory(gdprProviderProvider, userStateRelayProvider, meldelixAccountIdRelayProvider, contextProvider, appIdProvider, gsonProvider, exceptionLoggerProvider);
    }

    /**
     * The GdprServiceProvider argument is typed as Object and cast back to GdprServiceProvider, so a wrong type
     * fails with ClassCastException.
     */
    public static GdprRepository newGdprRepository(Object gdprProvider, Relay<GdprUserState, GdprUserState> userStateRelay, Relay<Long, Long> meldelixAccountIdRelay, Context context, int appId, Gson gson, ExceptionLogger exceptionLogger) {
        return new GdprRepository((GdprServiceProvider) gdprProvider, userStateRelay, meldelixAccountIdRelay, context, appId, gson, exceptionLogger);
    }
}
