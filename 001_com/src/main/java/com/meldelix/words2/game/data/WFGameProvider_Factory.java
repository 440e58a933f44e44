/*
 * Builds WFGameProvider instances for Dagger from six providers, one per constructor argument. It
 * also offers a static create method and a direct constructor proxy for callers that already hold
 * the arguments.
 */
package com.meldelix.words2.game.data;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.servertime.domain.ServerTimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFGameProvider_Factory implements Factory<WFGameProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * gameType and baseUrl are both Provider<String>, so swapping them in the constructor or in
   * create still compiles but passes the wrong values.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  private final Provider<ServerTimeProvider> serverTimeProvider;

  private final Provider<EventBus> eventBusProvider;

  public WFGameProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<ServerTimeProvider> serverTimeProvider, Provider<EventBus> eventBusProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
    this.serverTimeProvider = serverTimeProvider;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public final WFGameProvider get() {
    return new WFGameProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        serviceConverterFactoryProvider.get(),
        serverTimeProvider.get(),
        eventBusProvider.get());
  }

  public static Factory<WFGameProvider> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<ServerTimeProvider> serverTimeProvider, Provider<EventBus> eventBusProvider) {
    // Argument order must follow the constructor's: client, game type, base URL, converter
    // factory, server time provider, event bus.
    return new WFGameProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider, serverTimeProvider, eventBusProvider);
  }

  /** Proxies to the constructor of {@link WFGameProvider}. */
  public static WFGameProvider newWFGameProvider(OkHttpClient okHttpClient, String gameType,
      String baseURL, WFServiceConverterFactory serviceConverterFactory,
      ServerTimeProvider serverTimeProvider, EventBus eventBus) {
    return new WFGameProvider(okHttpClient, gameType, baseURL, serviceConverterFactory, serverTimeProvider, eventBus);
  }
}
