/*
 * Creates WFLeaderboardProvider instances from four providers, fetching the client, game type,
 * base URL and converter factory anew on every get call.
 */
package com.meldelix.words2.leaderboard.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFLeaderboardProvider_Factory implements Factory<WFLeaderboardProvider> {
  private final Provider<OkHttpClient> clientProvider;

  /**
   * gameTypeProvider and baseUrlProvider share the type String, so they are told apart only by
   * position; swapping them in the constructor or in create would still compile but pass the URL
   * as the game type.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> serviceConverterFactoryProvider;

  public WFLeaderboardProvider_Factory(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.serviceConverterFactoryProvider = serviceConverterFactoryProvider;
  }

  @Override
  public WFLeaderboardProvider get() {
    // Arguments follow the WFLeaderboardProvider constructor order: client, game type, base URL,
    // converter factory.
    return new WFLeaderboardProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), serviceConverterFactoryProvider.get());
  }

  /**
   * Static entry point taking the providers in the same order as the constructor.
   */
  public static Factory<WFLeaderboardProvider> create(Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider, Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> serviceConverterFactoryProvider) {
    return new WFLeaderboardProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, serviceConverterFactoryProvider);
  }
}
