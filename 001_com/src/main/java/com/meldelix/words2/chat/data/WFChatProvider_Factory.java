/*
 * Dagger factory for WFChatProvider. get asks each of the four providers for a current value and
 * calls the package-level constructor. newWFChatProvider builds one directly from values the
 * caller already holds.
 */
package com.meldelix.words2.chat.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFChatProvider_Factory implements Factory<WFChatProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<String> gameTypeProvider;

  private final Provider<String> wordsBaseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFChatProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> wordsBaseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.wordsBaseUrlProvider = wordsBaseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public final WFChatProvider get() {
    // Arguments follow the constructor's order. No instance is cached here, so every get returns a
    // new provider.
    return new WFChatProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        wordsBaseUrlProvider.get(),
        converterFactoryProvider.get());
  }

  public static Factory<WFChatProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> wordsBaseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFChatProvider_Factory(
        okHttpClientProvider, gameTypeProvider, wordsBaseUrlProvider, converterFactoryProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the four values.
   */
  public static WFChatProvider newWFChatProvider(
      OkHttpClient okHttpClient,
      String gameType,
      String wordsBaseUrl,
      WFServiceConverterFactory converterFactory) {
    return new WFChatProvider(okHttpClient, gameType, wordsBaseUrl, converterFactory);
  }
}
