/*
 * Builds ZProfileProvider instances for dependency injection from three Providers: the base URL,
 * the network account route and the converter factory. Each Provider is called on every get(), and
 * the static helpers either create the factory or construct from plain values.
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.words2.networkaccount.data.MeldelixApiConverterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZProfileProvider_Factory implements Factory<ZProfileProvider> {
  private final Provider<String> baseUrlProvider;
  private final Provider<String> networkAccountRouteProvider;
  private final Provider<MeldelixApiConverterFactory> converterFactoryProvider;

  public ZProfileProvider_Factory(
      Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.networkAccountRouteProvider = networkAccountRouteProvider;
    this.converterFactoryProvider = converterFactoryProvider;
  }

  @Override
  public ZProfileProvider get() {
    // Argument order must match the constructor, because the two String providers share a type and
    // swapping them would silently exchange the URL and the route.
    return new ZProfileProvider(
        baseUrlProvider.get(), networkAccountRouteProvider.get(), converterFactoryProvider.get());
  }

  public static Factory<ZProfileProvider> create(
      Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<MeldelixApiConverterFactory> converterFactoryProvider) {
    return new ZProfileProvider_Factory(
        baseUrlProvider, networkAccountRouteProvider, converterFactoryProvider);
  }

  public static ZProfileProvider newZProfileProvider(
      String baseUrl,
      String networkAccountRoute,
      MeldelixApiConverterFactory converterFactory) {
    return new ZProfileProvider(baseUrl, networkAccountRoute, converterFactory);
  }
}
