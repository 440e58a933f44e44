/*
 * Dagger factory for WFUserDataProvider. It holds one Provider for each constructor argument and
 * reads them all only when get is called, so every dependency is resolved lazily and again on each
 * call.
 */
package com.meldelix.words2.userdata.data;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFUserDataProvider_Factory implements Factory<WFUserDataProvider> {
  /**
   * The two String providers are kept apart because the constructor takes both a game type and a
   * base URL. Swapping them would put the base URL in the game type argument.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;
  private final Provider<String> gameTypeProvider;
  private final Provider<String> baseUrlProvider;
  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<ServerTimeProvider> serverTimeProviderProvider;
  private final Provider<Gson> gsonProvider;

  public WFUserDataProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Gson> gsonProvider) {
    // Only stores the providers; nothing is resolved yet.
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WFUserDataProvider get() {
    // Builds a new instance on every call, with arguments in constructor order. Keeping a single
    // instance for @Singleton is left to whatever wraps this factory.
    return new WFUserDataProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        serviceConverterFactoryProvider.get(),
        eventBusProvider.get(),
        exceptionLoggerProvider.get(),
        serverTimeProviderProvider.get(),
        gsonProvider.get());
  }

  public static Factory<WFUserDataProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<EventBus> eventBusProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider,
      Provider<Gson> gsonProvider) {
    // Static entry point that does the same as the constructor.
    return new WFUserDataProvider_Factory(
        okHttpClientProvider,
        gameTypeProvider,
        baseUrlProvider,
        serviceConverterFactoryProvider,
        eventBusProvider,
        exceptionLoggerProvider,
        serverTimeProviderProvider,
        gsonProvider);
  }
}
