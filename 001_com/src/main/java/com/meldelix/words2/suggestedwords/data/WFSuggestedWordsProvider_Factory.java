/*
 * Dagger factory for WFSuggestedWordsProvider. It stores four providers. On each get it pulls the
 * client, game type, base URL and converter factory in constructor order and builds a new provider
 * object. The static create does the same job as the constructor.
 */
package com.meldelix.words2.suggestedwords.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFSuggestedWordsProvider_Factory implements Factory<WFSuggestedWordsProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * gameTypeProvider and baseUrlProvider share the type Provider<String>, so only their position
   * tells them apart. Swapping them in the constructor or in create would still compile, but the
   * URL would be passed as the game type.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFSuggestedWordsProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFSuggestedWordsProvider get() {
    return new WFSuggestedWordsProvider(
        clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<WFSuggestedWordsProvider> create(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFSuggestedWordsProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }
}
