/*
 * Builds WFMoveProvider instances from four injected providers: an OkHttpClient, the game type,
 * the base URL and a converter factory. Each get asks every provider once and constructs a new
 * object, and the static create only wraps the providers.
 */
package com.meldelix.words2.move.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFMoveProvider_Factory implements Factory<WFMoveProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFMoveProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  /**
   * Provider values are passed in constructor order: client, game type, base URL, converter
   * factory. Swapping the two String providers would not be caught by the compiler.
   */
  @Override
  public WFMoveProvider get() {
    return new WFMoveProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  public static Factory<WFMoveProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFMoveProvider_Factory(
        okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
