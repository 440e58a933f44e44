/*
 * Supplies WFEconomyProvider instances. It keeps one provider per constructor argument and, on
 * each get(), takes a fresh value from every provider and passes them in the constructor's order:
 * client, game type, base URL, Gson and converter factory. No instance is cached here, so each
 * get() builds a new one.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFEconomyProvider_Factory implements Factory<WFEconomyProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFEconomyProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFEconomyProvider get() {
    return new WFEconomyProvider(
        okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), gsonProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order; swapping the two String
   * providers would still compile but would pass the game type as the base URL.
   */
  public static Factory<WFEconomyProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFEconomyProvider_Factory(
        okHttpClientProvider, gameTypeProvider, baseUrlProvider, gsonProvider, converterFactoryProvider);
  }
}
