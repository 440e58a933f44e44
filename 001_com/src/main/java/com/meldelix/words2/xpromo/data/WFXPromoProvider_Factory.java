/*
 * Dagger factory that builds a WFXPromoProvider from four injected providers, one for each
 * constructor argument. Every call to get() pulls a value from each provider and constructs a new
 * WFXPromoProvider. create() is a static shortcut to the constructor.
 */
package com.meldelix.words2.xpromo.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFXPromoProvider_Factory implements Factory<WFXPromoProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * The two String providers are told apart only by position, game type before base URL. This
   * order has to match the constructor order of WFXPromoProvider.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFXPromoProvider_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFXPromoProvider get() {
    return new WFXPromoProvider(
        clientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        serviceConverterFactoryProvider.get());
  }

  public static Factory<WFXPromoProvider> create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFXPromoProvider_Factory(
        clientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
