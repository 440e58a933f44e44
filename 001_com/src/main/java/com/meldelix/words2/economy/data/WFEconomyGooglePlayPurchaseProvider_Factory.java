/*
 * Supplies WFEconomyGooglePlayPurchaseProvider instances. It keeps one provider per constructor
 * argument and, on each get(), takes a value from every provider and passes them in the
 * constructor's order: client, game type, base URL, Gson and converter factory. Nothing is cached
 * here, so each get() builds a new instance.
 */
package com.meldelix.words2.economy.data;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFEconomyGooglePlayPurchaseProvider_Factory implements Factory<WFEconomyGooglePlayPurchaseProvider> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFEconomyGooglePlayPurchaseProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.gsonProvider = gsonProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFEconomyGooglePlayPurchaseProvider get() {
    return new WFEconomyGooglePlayPurchaseProvider(
        clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), gsonProvider.get(), converterFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor with the same argument order; swapping the two String
   * providers would still compile but would pass the game type as the base URL.
   */
  public static Factory<WFEconomyGooglePlayPurchaseProvider> create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<Gson> gsonProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFEconomyGooglePlayPurchaseProvider_Factory(
        clientProvider, gameTypeProvider, baseUrlProvider, gsonProvider, converterFactoryProvider);
  }
}
