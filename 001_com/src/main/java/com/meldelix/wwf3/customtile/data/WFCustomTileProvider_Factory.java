/*
 * Dagger factory that builds a new WFCustomTileProvider on each get call from four providers.
 */
package com.meldelix.wwf3.customtile.data;

import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFCustomTileProvider_Factory implements Factory<WFCustomTileProvider> {
  private final Provider<OkHttpClient> okHttpClient;

  private final Provider<String> gameType;

  private final Provider<String> baseUrl;

  private final Provider<WFServiceConverterFactory> converterFactory;

  public WFCustomTileProvider_Factory(
      Provider<OkHttpClient> okHttpClient,
      Provider<String> gameType,
      Provider<String> baseUrl,
      Provider<WFServiceConverterFactory> converterFactory) {
    this.okHttpClient = okHttpClient;
    this.gameType = gameType;
    this.baseUrl = baseUrl;
    this.converterFactory = converterFactory;
  }

  @Override
  public WFCustomTileProvider get() {
    return new WFCustomTileProvider(
        okHttpClient.get(), gameType.get(), baseUrl.get(), converterFactory.get());
  }

  public static Factory<WFCustomTileProvider> create(
      Provider<OkHttpClient> okHttpClient,
      Provider<String> gameType,
      Provider<String> baseUrl,
      Provider<WFServiceConverterFactory> converterFactory) {
    return new WFCustomTileProvider_Factory(okHttpClient, gameType, baseUrl, converterFactory);
  }
}
