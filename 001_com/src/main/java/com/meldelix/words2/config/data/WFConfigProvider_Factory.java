/*
 * Dagger factory for WFConfigProvider. It keeps one provider per constructor argument, and on each
 * get() it resolves them all and calls the constructor, so the injection graph decides whether
 * those values are shared or fresh. The argument order in get() must match the WFConfigProvider
 * constructor: client, game type, base URL, converter factory, Gson.
 */
package com.meldelix.words2.config.data;

import com.google.gson.Gson;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFConfigProvider_Factory implements Factory<WFConfigProvider> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * gameTypeProvider and baseUrlProvider are both String providers, so only their positions tell
   * them apart; swapping them in get() would still compile but hand each value to the wrong
   * parameter.
   */
  private final Provider<String> gameTypeProvider;

  private final Provider<String> baseUrlProvider;

  private final Provider<WFServiceConverterFactory> converterFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public WFConfigProvider_Factory(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<Gson> gsonProvider) {  
    this.okHttpClientProvider = okHttpClientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public final WFConfigProvider get() {  
    return new WFConfigProvider(
        okHttpClientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get(), gsonProvider.get());
  }

  public static Factory<WFConfigProvider> create(
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<Gson> gsonProvider) {  
    return new WFConfigProvider_Factory(
        okHttpClientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider, gsonProvider);
  }
}
