/*
 * Dagger factory for ZNetworkAccountProvider. It keeps four providers, for the base URL, the
 * network account route, a serializer and the converter factory, and turns them into constructor
 * arguments each time get() runs. The two String providers are told apart only by position, so
 * they must be supplied with the base URL first and the route second. Swapping them would build
 * requests against the wrong base URL and path.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.wwf3.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZNetworkAccountProvider_Factory implements Factory<ZNetworkAccountProvider> {
  public final Provider<String> baseUrlProvider;

  public final Provider<String> networkAccountRouteProvider;

  public final Provider<ISerializer> serializerProvider;

  public final Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider;

  public ZNetworkAccountProvider_Factory(Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider,
      Provider<ISerializer> serializerProvider,
      Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider) {
    this.baseUrlProvider = baseUrlProvider;
    this.networkAccountRouteProvider = networkAccountRouteProvider;
    this.serializerProvider = serializerProvider;
    this.meldelixApiConverterFactoryProvider = meldelixApiConverterFactoryProvider;
  }

  @Override
  public ZNetworkAccountProvider get() {
    // Delegates to the static builder, so get() and direct callers share one construction path.
    return provideInstance(baseUrlProvider, networkAccountRouteProvider, serializerProvider, meldelixApiConverterFactoryProvider);
  }

  public static ZNetworkAccountProvider provideInstance(Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider, Provider<ISerializer> serializerProvider,
      Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider) {
    // Each Provider is resolved once, in field order, before the constructor runs. A provider that
    // throws stops the build before any ZNetworkAccountProvider exists.
    String baseUrl = baseUrlProvider.get();
    String networkAccountRoute = networkAccountRouteProvider.get();
    ISerializer serializer = serializerProvider.get();
    MeldelixApiConverterFactory meldelixApiConverterFactory = meldelixApiConverterFactoryProvider.get();
    return new ZNetworkAccountProvider(baseUrl, networkAccountRoute, meldelixApiConverterFactory);
  }

  /**
   * Returns a reusable factory without resolving anything; every lookup is deferred to get().
   */
  public static ZNetworkAccountProvider_Factory create(Provider<String> baseUrlProvider,
      Provider<String> networkAccountRouteProvider, Provider<ISerializer> serializerProvider,
      Provider<MeldelixApiConverterFactory> meldelixApiConverterFactoryProvider) {
    return new ZNetworkAccountProvider_Factory(baseUrlProvider, networkAccountRouteProvider, serializerProvider, meldelixApiConverterFactoryProvider);
  }

  /**
   * Builds from values that are already resolved, with no Provider lookup.
   */
  public static ZNetworkAccountProvider newZNetworkAccountProvider(String baseUrl,
      String networkAccountRoute, ISerializer serializer,
      MeldelixApiConverterFactory meldelixApiConverterFactory) {
    return new ZNetworkAccountProvider(baseUrl, networkAccountRoute, meldelixApiConverterFactory);
  }
}
