/*
 * Dagger factory for GdprRepository. Seven providers are held in constructor order; get and
 * provideInstance query each one once and pass the results to the GdprRepository constructor, so
 * every get builds a new repository and shares only what the providers themselves return.
 * newGdprRepository builds one from plain values instead.
 */
package com.meldelix.wwf3.gdpr.data;

import android.content.Context;

import com.chartboost.heliumsdk.impl.GdprServiceProvider;
import com.google.gson.Gson;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GdprRepository_Factory implements Factory<GdprRepository> {
  /**
   * Each provider's type and order mirror a GdprRepository constructor parameter; adding a
   * parameter there means a new field, constructor argument and get call here.
   */
  public final Provider<GdprServiceProvider> gdprProvider;

  public final Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider;

  public final Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider;

  public final Provider<Context> contextProvider;

  /**
   * Unboxed to int in provideInstance, so a provider returning null throws NullPointerException.
   */
  public final Provider<Integer> appIdProvider;

  public final Provider<Gson> gsonProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public GdprRepository_Factory(Provider<GdprServiceProvider> gdprProvider,
      Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider,
      Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider, Provider<Context> contextProvider,
      Provider<Integer> appIdProvider, Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.gdprProvider = gdprProvider;
    this.userStateRelayProvider = userStateRelayProvider;
    this.meldelixAccountIdRelayProvider = meldelixAccountIdRelayProvider;
    this.contextProvider = contextProvider;
    this.appIdProvider = appIdProvider;
    this.gsonProvider = gsonProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public GdprRepository get() {
    // Every call goes through provideInstance again, so two get calls give two repositories.
    return provideInstance(gdprProvider, userStateRelayProvider, meldelixAccountIdRelayProvider, contextProvider, appIdProvider, gsonProvider, exceptionLoggerProvider);
  }

  /**
   * Only stores the providers; none is queried until get.
   */
  public static GdprRepository_Factory create(Provider<GdprServiceProvider> gdprProvider,
      Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider,
      Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider, Provider<Context> contextProvider,
      Provider<Integer> appIdProvider, Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new GdprRepository_Factory(gdprProvider, userStateRelayProvider, meldelixAccountIdRelayProvider, contextProvider, appIdProvider, gsonProvider, exceptionLoggerProvider);
  }

  public static GdprRepository provideInstance(Provider<GdprServiceProvider> gdprProvider,
      Provider<Relay<GdprUserState, GdprUserState>> userStateRelayProvider,
      Provider<Relay<Long, Long>> meldelixAccountIdRelayProvider, Provider<Context> contextProvider,
      Provider<Integer> appIdProvider, Provider<Gson> gsonProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Providers are queried left to right, service provider first, so any side effects of their
    // get calls run in that order.
    return new GdprRepository(gdprProvider.get(), userStateRelayProvider.get(), meldelixAccountIdRelayProvider.get(), contextProvider.get(), appIdProvider.get(), gsonProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Takes provider as Object and casts it to GdprServiceProvider, so any other type fails with ClassCastException
   * at runtime.
   */
  public static GdprRepository newGdprRepository(Object provider,
      Relay<GdprUserState, GdprUserState> userStateRelay, Relay<Long, Long> meldelixAccountIdRelay,
      Context context, int appId, Gson gson, ExceptionLogger exceptionLogger) {
    return new GdprRepository((GdprServiceProvider) provider, userStateRelay, meldelixAccountIdRelay, context, appId, gson, exceptionLogger);
  }
}
