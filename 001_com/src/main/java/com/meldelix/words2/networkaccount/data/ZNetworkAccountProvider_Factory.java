/*
 * Dagger factory that assembles a ZNetworkAccountProvider from four providers: the named base URL
 * and route strings, a serializer and the shared converter factory. get resolves the providers in
 * field order and passes the base URL, route and converter factory to the package-private
 * constructor. create gives the provider-based path and newZNetworkAccountProvider the direct one.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.words2.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZNetworkAccountProvider_Factory
    implements Factory<ZNetworkAccountProvider> {
  /**
   * The base URL and route providers have the same type, so only their position tells them apart.
   * Swapping them would still compile but would build wrong request URLs.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<String> networkAccountRouteProvider;

  private final Provider<ISerializer> serializerProvider;

  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public ZNetworkAccountProvider_Factory(
      Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<ISerializer> serializerProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.networkAccountRouteProvider = networkAccountRouteProvider;
    this.serializerProvider = serializerProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  /**
   * Each call builds a new provider, and with it a new Retrofit service.
   */
  @Override
  public ZNetworkAccountProvider get() {
    String baseUrl = baseUrlProvider.get();
    String route = networkAccountRouteProvider.get();
    serializerProvider.get();
    MeldelixApiConverterFactory serviceConverterFactory = converterFactoryProvider.get();
    return new ZNetworkAccountProvider(baseUrl, route, serviceConverterFactory);
  }

  public static Factory<ZNetworkAccountProvider> create(
      Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<ISerializer> serializerProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new ZNetworkAccountProvider_Factory(
        baseUrlProvider,
        networkAccountRouteProvider,
        serializerProvider,
        converterFactoryProvider);
  }

  public static ZNetworkAccountProvider newZNetworkAccountProvider(
      String baseUrl,
      String route,
      ISerializer serializer,
      MeldelixApiConverterFactory serviceConverterFactory) {
    return new ZNetworkAccountProvider(baseUrl, route, serviceConverterFactory);
  }
}
