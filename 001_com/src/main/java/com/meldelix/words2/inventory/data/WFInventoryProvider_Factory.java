/*
 * Dagger factory for WFInventoryProvider. It stores one Provider per constructor argument, and on
 * each get() it pulls a value from every provider and calls the constructor with them in the same
 * order. Nothing is cached here, so each get() builds a new instance.
 */
package com.meldelix.words2.inventory.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFInventoryProvider_Factory implements Factory<WFInventoryProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFInventoryProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFInventoryProvider get() {
    // Argument order must match the WFInventoryProvider constructor: client, game type, base URL,
    // converter factory. The two String providers share a type, so swapping them would still
    // compile.
    return new WFInventoryProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  /**
   * Static helper equivalent to calling the public constructor.
   */
  public static Factory<WFInventoryProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFInventoryProvider_Factory(
        okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
