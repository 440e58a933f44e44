/*
 * Builds WFBadgeProvider from four providers, resolving them at each get() and constructing a new
 * provider object every time. This factory does not cache, so single-instance behavior has to come
 * from outside it.
 */
package com.meldelix.words2.badge.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFBadgeProvider_Factory implements Factory<WFBadgeProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * gameTypeProvider and baseUrlProvider share the type Provider<String>, so only their position
   * tells them apart. Swapping them in the constructor or in create() would still compile and
   * would pass the base URL as the game type.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFBadgeProvider_Factory(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFBadgeProvider get() {
    return new WFBadgeProvider(
        okHttpClientProvider.get(), 
        gameTypeProvider.get(), 
        baseUrlProvider.get(), 
        serviceConverterFactoryProvider.get());
  }

  public static Factory<WFBadgeProvider> create(Provider<OkHttpClient> okHttpClientProvider, Provider<String> gameTypeProvider, Provider<String> baseUrlProvider, Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFBadgeProvider_Factory(okHttpClientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
