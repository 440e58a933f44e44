/*
 * Dagger factory that builds a WFSessionProvider from five providers: an HTTP client, two strings,
 * a converter factory and a config manager.
 */
package com.meldelix.words2.session.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFSessionProvider_Factory implements Factory<WFSessionProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * gameTypeProvider and baseUrlProvider share the type Provider<String>, so only argument
   * position tells them apart, and swapping them in create or the constructor would still compile.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public WFSessionProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Each call asks every provider once, in the constructor's order, and returns a new
   * WFSessionProvider. The game type string must come before the base URL to match the
   * constructor's parameters.
   */
  @Override
  public WFSessionProvider get() {
    return new WFSessionProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        serviceConverterFactoryProvider.get(),
        configManagerProvider.get());
  }

  /**
   * Static shorthand that passes its five providers straight to the constructor in the same order.
   */
  public static Factory<WFSessionProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new WFSessionProvider_Factory(
        okHttpClientProvider,
        gameTypeProvider,
        baseUrlProvider,
        serviceConverterFactoryProvider,
        configManagerProvider);
  }
}
