/*
 * Dagger factory for WFUserDataProvider that holds one provider per constructor argument. Each
 * instance pulls fresh values from all eight providers when it is created and passes them on in
 * constructor order.
 */
package com.meldelix.wwf3.userdata.data;

import com.google.gson.Gson;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFUserDataProvider_Factory implements Factory<WFUserDataProvider> {
  /**
   * Supplies the OkHttpClient, which is resolved again on each get().
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The two String providers must stay in order, game type then base URL, because swapping them
   * still compiles.
   */
  public final Provider<String> gameTypeProvider;

  public final Provider<String> baseUrlProvider;

  /**
   * Supplies the converter factory that goes to the superclass constructor with the client, game
   * type and base URL.
   */
  public final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public final Provider<EventBus> eventBusProvider;

  public final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Supplies the ServerTimeProvider that receives each fetch's server time.
   */
  public final Provider<ServerTimeProvider> serverTimeProviderSource;

  /**
   * Supplies the Gson used for both parsing passes of every fetch.
   */
  public final Provider<Gson> gsonProvider;

  public WFUserDataProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderSource, Provider<Gson> gsonProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.serverTimeProviderSource = serverTimeProviderSource;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WFUserDataProvider get() {
    // Each call resolves all eight providers and builds a new WFUserDataProvider, and nothing is
    // cached here.
    return provideInstance(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider, eventBusProvider, exceptionLoggerProvider, serverTimeProviderSource, gsonProvider);
  }

  public static WFUserDataProvider provideInstance(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderSource, Provider<Gson> gsonProvider) {
    // Argument order mirrors the WFUserDataProvider constructor. Only the types guard it, and they
    // cannot tell game type from base URL.
    return new WFUserDataProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get(), eventBusProvider.get(), exceptionLoggerProvider.get(), serverTimeProviderSource.get(), gsonProvider.get());
  }

  public static WFUserDataProvider_Factory create(
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<EventBus> eventBusProvider, Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ServerTimeProvider> serverTimeProviderSource, Provider<Gson> gsonProvider) {
    // Stores the providers unresolved, so nothing is built until get() runs.
    return new WFUserDataProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider, eventBusProvider, exceptionLoggerProvider, serverTimeProviderSource, gsonProvider);
  }

  public static WFUserDataProvider newWFUserDataProvider(OkHttpClient okHttpClient, String gameType,
      String baseUrl, WFServiceConverterFactory converterFactory, EventBus eventBus,
      ExceptionLogger exceptionLogger, ServerTimeProvider serverTimeProvider, Gson gson) {
    // Builds straight from resolved objects without touching any provider.
    return new WFUserDataProvider(okHttpClient, gameType, baseUrl, converterFactory, eventBus, exceptionLogger, serverTimeProvider, gson);
  }
}
