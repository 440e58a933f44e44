/*
 * A factory that builds an AccountStateInterceptor from five providers, one per constructor
 * argument. Both get and provideInstance ask every provider for a value on each call and pass the
 * values in constructor order; the factory keeps no instance, so each get returns a new
 * interceptor. create only wraps the providers, and newAccountStateInterceptor builds directly
 * from values that are already resolved.
 */
package com.meldelix.wwf3.common.network;

import android.content.Context;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.wwf3.gdpr.domain.GdprEosConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStateInterceptor_Factory implements Factory<AccountStateInterceptor> {
  /**
   * Each provider is read only when get or provideInstance runs, not when the factory is built.
   */
  public final Provider<GdprEosConfig> gdprEosConfigProvider;

  public final Provider<GdprRepository> gdprRepositoryProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<Context> contextProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  public AccountStateInterceptor_Factory(
      Provider<GdprEosConfig> gdprEosConfigProvider,
      Provider<GdprRepository> gdprRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.gdprEosConfigProvider = gdprEosConfigProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.contextProvider = contextProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Delegates to provideInstance with the providers stored at creation.
   */
  @Override
  public AccountStateInterceptor get() {
    return provideInstance(gdprEosConfigProvider, gdprRepositoryProvider, eventBusProvider, contextProvider, exceptionLoggerProvider);
  }

  public static AccountStateInterceptor_Factory create(
      Provider<GdprEosConfig> gdprEosConfigProvider,
      Provider<GdprRepository> gdprRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AccountStateInterceptor_Factory(gdprEosConfigProvider, gdprRepositoryProvider, eventBusProvider, contextProvider, exceptionLoggerProvider);
  }

  /**
   * Calls each provider in turn, GDPR config first and exception logger last, and passes the
   * results in the constructor's parameter order.
   */
  public static AccountStateInterceptor provideInstance(
      Provider<GdprEosConfig> gdprEosConfigProvider,
      Provider<GdprRepository> gdprRepositoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Context> contextProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AccountStateInterceptor(gdprEosConfigProvider.get(), gdprRepositoryProvider.get(), eventBusProvider.get(), contextProvider.get(), exceptionLoggerProvider.get());
  }

  /**
   * Skips the providers entirely, for callers that already hold the five dependencies.
   */
  public static AccountStateInterceptor newAccountStateInterceptor(
      GdprEosConfig w2configManager, GdprRepository gdprRepository, EventBus w2eventBus,
      Context context, ExceptionLogger exceptionLogger) {
    return new AccountStateInterceptor(w2configManager, gdprRepository, w2eventBus, context, exceptionLogger);
  }
}
