/*
 * Dagger factory for WFConfigProvider that holds one Provider per constructor argument and
 * resolves them in the constructor's order: client, game type, base URL, converter factory, then
 * Gson. get and provideInstance resolve every Provider and build a new provider on each call.
 * create only wraps the Providers, and newWFConfigProvider takes values that are already resolved.
 */
package com.meldelix.wwf3.config.data;

import com.google.gson.Gson;
import com.meldelix.wwf3.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFConfigProvider_Factory implements Factory<WFConfigProvider> {
  public final Provider<OkHttpClient> clientProvider;

  /**
   * gameTypeProvider and baseUrlProvider share the type Provider<String>, so swapping them still
   * compiles but would pass the base URL as the game type and the game type as the base URL.
   */
  public final Provider<String> gameTypeProvider;

  public final Provider<String> baseUrlProvider;

  public final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public final Provider<Gson> gsonProvider;

  public WFConfigProvider_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WFConfigProvider get() {
    return provideInstance(
        clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider, gsonProvider);
  }

  /**
   * No Provider is resolved here; resolution happens only when get is called.
   */
  public static WFConfigProvider_Factory create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<Gson> gsonProvider) {
    return new WFConfigProvider_Factory(
        clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider, gsonProvider);
  }

  public static WFConfigProvider provideInstance(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider,
      Provider<Gson> gsonProvider) {
    return new WFConfigProvider(
        clientProvider.get(),
        gameTypeProvider.get(),
        baseUrlProvider.get(),
        converterFactoryProvider.get(),
        gsonProvider.get());
  }

  public static WFConfigProvider newWFConfigProvider(
      OkHttpClient okHttpClient,
      String gameType,
      String baseUrl,
      WFServiceConverterFactory serviceConverterFactory,
      Gson gson) {
    return new WFConfigProvider(
        okHttpClient, gameType, baseUrl, serviceConverterFactory, gson);
  }
}
