/*
 * Dagger factory for MemoriesProvider. It holds providers for the OkHttp client, game type, base
 * URL and converter factory, and builds a new MemoriesProvider from fresh provider values on each
 * get(). The static newMemoriesProvider builds one directly from ready instances.
 */
package com.meldelix.wwf3.memories.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class MemoriesProvider_Factory implements Factory<MemoriesProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * The game-type and base-URL providers have the same type, Provider<String>, so only argument
   * position tells them apart. Swapping them in create or in the constructor would still compile.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public MemoriesProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public MemoriesProvider get() {
    // Arguments keep the constructor's order: client, game type, base URL, converter.
    return new MemoriesProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<MemoriesProvider> create(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new MemoriesProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the four values.
   */
  public static MemoriesProvider newMemoriesProvider(OkHttpClient client, String gameType,
      String baseUrl, WFServiceConverterFactory converterFactory) {
    return new MemoriesProvider(client, gameType, baseUrl, converterFactory);
  }
}
