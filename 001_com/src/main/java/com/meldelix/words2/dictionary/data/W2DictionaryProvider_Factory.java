/*
 * Dagger factory for W2DictionaryProvider that holds one provider per constructor argument. Each
 * get call resolves all four and builds a new provider. The static newW2DictionaryProvider builds
 * one from values already in hand.
 */
package com.meldelix.words2.dictionary.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class W2DictionaryProvider_Factory implements Factory<W2DictionaryProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * gameType and baseUrl are both Provider<String>, so only their position in the constructor and
   * in create tells them apart. Swapping the arguments would compile and silently exchange the
   * values.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public W2DictionaryProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public W2DictionaryProvider get() {
    // Arguments are resolved in constructor order: client, gameType, baseUrl, then converter
    // factory. A new instance is made on every call, and the @Singleton scope is applied by the
    // component around this factory.
    return new W2DictionaryProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<W2DictionaryProvider> create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new W2DictionaryProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  /**
   * Bypasses the providers and passes the values straight to the package-private constructor.
   */
  public static W2DictionaryProvider newW2DictionaryProvider(OkHttpClient okHttpClient,
      String gameType, String baseUrl, WFServiceConverterFactory converterFactory) {
    return new W2DictionaryProvider(okHttpClient, gameType, baseUrl, converterFactory);
  }
}
