/*
 * Supplies WFUserProvider instances to dependency injection from providers of the HTTP client,
 * game type string, base URL string and converter factory. The constructor and create only keep
 * the four providers. get resolves all of them and passes them, in that order, to the
 * WFUserProvider constructor.
 */
package com.meldelix.words2.user.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFUserProvider_Factory implements Factory<WFUserProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFUserProvider_Factory(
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
  public WFUserProvider get() {
    // Builds a new provider on every call. Any sharing of one instance has to come from how the
    // injector uses this factory, not from the factory itself.
    return new WFUserProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  public static Factory<WFUserProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFUserProvider_Factory(
        okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
