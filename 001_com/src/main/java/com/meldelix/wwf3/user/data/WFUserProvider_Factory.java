/*
 * Builds WFUserProvider instances for dependency injection from providers of the OkHttp client,
 * game type, base URL and converter factory. get() delegates to provideInstance, which reads each
 * provider once and calls the constructor, so every get() makes a new object. create() builds the
 * factory, and newWFUserProvider() builds a provider from ready values.
 */
package com.meldelix.wwf3.user.data;

import com.meldelix.wwf3.common.network.WFServiceConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class WFUserProvider_Factory implements Factory<WFUserProvider> {
  public final Provider<OkHttpClient> clientProvider;

  public final Provider<String> gameTypeProvider;

  public final Provider<String> baseUrlProvider;

  public final Provider<WFServiceConverterFactory> converterFactoryProvider;

  public WFUserProvider_Factory(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gameTypeProvider = gameTypeProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public WFUserProvider get() {
    return provideInstance(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFUserProvider_Factory create(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    return new WFUserProvider_Factory(clientProvider, gameTypeProvider, baseUrlProvider, converterFactoryProvider);
  }

  public static WFUserProvider provideInstance(
      Provider<OkHttpClient> clientProvider,
      Provider<String> gameTypeProvider,
      Provider<String> baseUrlProvider,
      Provider<WFServiceConverterFactory> converterFactoryProvider) {
    // gameType and baseUrl are both String providers, so only their position tells them apart;
    // swapping them would still compile.
    return new WFUserProvider(clientProvider.get(), gameTypeProvider.get(), baseUrlProvider.get(), converterFactoryProvider.get());
  }

  public static WFUserProvider newWFUserProvider(OkHttpClient client, String gameType,
      String baseUrl, WFServiceConverterFactory converterFactory) {
    return new WFUserProvider(client, gameType, baseUrl, converterFactory);
  }
}
