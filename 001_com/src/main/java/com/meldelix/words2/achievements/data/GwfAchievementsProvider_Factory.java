/*
 * Builds GwfAchievementsProvider instances for Dagger from four providers, requesting a fresh
 * value from each on every get() and passing the values to the package-private constructor through
 * newGwfAchievementsProvider.
 */
package com.meldelix.words2.achievements.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class GwfAchievementsProvider_Factory implements Factory<GwfAchievementsProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Game type and base URL are both Provider<String>, so only argument order keeps them apart, and
   * swapping them in create or get would still compile.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public GwfAchievementsProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public GwfAchievementsProvider get() {
    // Each call builds a new provider object; this factory does not apply the @Singleton scope of
    // the class.
    return newGwfAchievementsProvider(
        okHttpClientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        serviceConverterFactoryProvider.get());
  }

  public static Factory<GwfAchievementsProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new GwfAchievementsProvider_Factory(
        okHttpClientProvider,
        gameTypeProvider,
        baseUrlProvider,
        serviceConverterFactoryProvider);
  }

  /**
   * Static path for building the provider from ready values without going through any providers.
   */
  public static GwfAchievementsProvider newGwfAchievementsProvider(
      OkHttpClient okHttpClient,
      String gameType,
      String baseUrl,
      WFServiceConverterFactory serviceConverterFactory) {
    return new GwfAchievementsProvider(okHttpClient, gameType, baseUrl, serviceConverterFactory);
  }
}
