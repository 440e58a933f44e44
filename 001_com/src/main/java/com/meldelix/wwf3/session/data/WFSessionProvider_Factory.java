/*
 * Dagger factory that builds WFSessionProvider from five providers: the HTTP client, game type,
 * base URL, converter factory and ConfigManager.
 */
package com.meldelix.wwf3.session.data;

import com.meldelix.wwf3.common.network.WFServiceConverterFactory;
import com.meldelix.wwf3.config.domain.ConfigManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFSessionProvider_Factory implements Factory<WFSessionProvider> {
  public final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The two String providers are told apart only by position, so gameType must stay before baseUrl
   * to match the WFSessionProvider constructor.
   */
  public final Provider<String> gameTypeProvider;

  public final Provider<String> baseUrlProvider;

  public final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public final Provider<ConfigManager> configManagerProvider;

  public WFSessionProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Only stores the providers; no value is read from them until get runs.
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
    this.configManagerProvider = configManagerProvider;
  }

  /**
   * Delegates to provideInstance, so each call reads all five providers and builds a new
   * WFSessionProvider.
   */
  @Override
  public WFSessionProvider get() {
    return provideInstance(
        okHttpClientProvider,
        gameTypeProvider,
        baseUrlProvider,
        serviceConverterFactoryProvider,
        configManagerProvider);
  }

  /**
   * Static entry point equivalent to the constructor, keeping the same argument order.
   */
  public static WFSessionProvider_Factory create(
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

  /** Proxies {@link WFSessionProvider#WFSessionProvider(OkHttpClient, String, String, WFServiceConverterFactory, ConfigManager)}. */
  public static WFSessionProvider newWFSessionProvider(
      OkHttpClient okHttpClient,
      String gameType,
      String baseUrl,
      WFServiceConverterFactory serviceConverterFactory,
      ConfigManager configManager) {
    // Used when the five values are already in hand; nothing is read from providers.
    return new WFSessionProvider(
        okHttpClient, gameType, baseUrl, serviceConverterFactory, configManager);
  }

  public static WFSessionProvider provideInstance(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider,
      Provider<ConfigManager> configManagerProvider) {
    // Arguments follow constructor order: client, game type, base URL, converter factory, config
    // manager. Swapping the two String providers would still compile, so the order has to be kept
    // by hand.
    return new WFSessionProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        serviceConverterFactoryProvider.get(),
        configManagerProvider.get());
  }
}
