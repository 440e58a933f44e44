/*
 * Dagger factory that builds a WFDailyLoginBonusProvider on each get(), resolving the HTTP client,
 * game type, base URL and converter factory from their providers at call time.
 */
package com.meldelix.wwf3.dailyloginbonus.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFDailyLoginBonusProvider_Factory implements Factory<WFDailyLoginBonusProvider> {
  private final Provider<OkHttpClient> client;

  /**
   * gameType and baseUrl are both Provider<String>, so swapping them would still compile; the
   * order must stay client, game type, base URL, converter factory, as the provider's constructor
   * expects.
   */
  private final Provider<String> gameType;

  private final Provider<String> baseUrl;

  private final Provider<WFServiceConverterFactory> converterFactory;

  public WFDailyLoginBonusProvider_Factory(
      Provider<OkHttpClient> client,
      Provider<String> gameType,
      Provider<String> baseUrl,
      Provider<WFServiceConverterFactory> converterFactory) {
    this.client = client;
    this.gameType = gameType;
    this.baseUrl = baseUrl;
    this.converterFactory = converterFactory;
  }

  @Override
  public WFDailyLoginBonusProvider get() {
    return new WFDailyLoginBonusProvider(
        client.get(), gameType.get(), baseUrl.get(), converterFactory.get());
  }

  public static Factory<WFDailyLoginBonusProvider> create(
      Provider<OkHttpClient> client,
      Provider<String> gameType,
      Provider<String> baseUrl,
      Provider<WFServiceConverterFactory> converterFactory) {
    return new WFDailyLoginBonusProvider_Factory(client, gameType, baseUrl, converterFactory);
  }
}
