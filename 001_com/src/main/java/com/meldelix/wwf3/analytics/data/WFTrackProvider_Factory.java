/*
 * Dagger factory for WFTrackProvider that stores one Provider per constructor argument and, on
 * get, resolves each one and calls the constructor. The static create builds the factory, while
 * newWFTrackProvider takes values already in hand.
 */
package com.meldelix.wwf3.analytics.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFTrackProvider_Factory implements Factory<WFTrackProvider> {
  public final Provider<OkHttpClient> clientProvider;

  /**
   * gameTypeProvider and baseUrlProvider share the type Provider<String>, so swapping them still
   * compiles but passes the URL as the game type.
   */
  public final Provider<String> gameTypeProvider;

  public final Provider<String> baseUrlProvider;

  public final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFTrackProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFTrackProvider get() {
    // Every call constructs a new WFTrackProvider, because this factory caches nothing; any reuse
    // depends on whatever wraps it.
    return provideInstance(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFTrackProvider_Factory create(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFTrackProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFTrackProvider newWFTrackProvider(OkHttpClient okHttpClient, String gameType,
      String baseUrl, WFServiceConverterFactory converterFactory) {
    return new WFTrackProvider(okHttpClient, gameType, baseUrl, converterFactory);
  }

  public static WFTrackProvider provideInstance(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // Each provider's get runs once per construction, in constructor argument order.
    return new WFTrackProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }
}
