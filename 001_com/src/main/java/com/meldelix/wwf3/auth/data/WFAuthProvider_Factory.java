/*
 * Dagger factory that constructs WFAuthProvider from four providers: HTTP client, game type, base
 * URL and converter factory. Every call to get resolves all four and builds a new instance; the
 * static helpers either wrap providers in a factory or construct directly from resolved values.
 */
package com.meldelix.wwf3.auth.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFAuthProvider_Factory implements Factory<WFAuthProvider> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Both this and baseUrlProvider are Provider<String>, so the compiler cannot catch them being
   * swapped; their order matters.
   */
  public final Provider<String> gameTypeProvider;

  public final Provider<String> baseUrlProvider;

  public final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFAuthProvider_Factory(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFAuthProvider get() {
    return provideInstance(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFAuthProvider_Factory create(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFAuthProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFAuthProvider provideInstance(Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // Arguments must follow the constructor order of client, game type, base URL, converter;
    // swapping the two String providers compiles but sends requests to the wrong base URL.
    return new WFAuthProvider(okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static WFAuthProvider newWFAuthProvider(OkHttpClient okHttpClient, String gameType,
      String baseUrl, WFServiceConverterFactory converterFactory) {
    // Builds without providers, for callers that already hold the four values.
    return new WFAuthProvider(okHttpClient, gameType, baseUrl, converterFactory);
  }
}
