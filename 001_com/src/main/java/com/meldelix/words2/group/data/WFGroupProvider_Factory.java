/*
 * Supplies WFGroupProvider instances to dependency injection. It keeps one provider per
 * constructor argument, and each get() pulls current values and builds a new instance. The two
 * String providers are told apart only by position, so they must follow the constructor's order.
 */
package com.meldelix.words2.group.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFGroupProvider_Factory implements Factory<WFGroupProvider> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFGroupProvider_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFGroupProvider get() {
    // Order must match the constructor: client, game type, base URL, converter factory. Swapping
    // the two strings would still compile but would send the wrong values.
    return new WFGroupProvider(
        clientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  public static Factory<WFGroupProvider> create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFGroupProvider_Factory(
        clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
