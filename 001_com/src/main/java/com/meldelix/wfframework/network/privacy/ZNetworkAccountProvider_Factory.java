package com.meldelix.wfframework.network.privacy;

import com.meldelix.wfframework.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ZNetworkAccountProvider from the API base URL, network account route and serializer providers.
 */
public final class ZNetworkAccountProvider_Factory implements Factory<ZNetworkAccountProvider> {
  private final Provider<String> baseUrlProvider;
  private final Provider<String> routeProvider;
  private final Provider<ISerializer> serializerProvider;

  public ZNetworkAccountProvider_Factory(Provider<String> baseUrlProvider, Provider<String> routeProvider, Provider<ISerializer> serializerProvider) {
    // These asserts run only with assertions enabled; a null provider is otherwise stored and
    // fails in get().
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert routeProvider != null;
    this.routeProvider = routeProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public ZNetworkAccountProvider get() {
    // Each call builds a new provider, and with it a new converter factory.
    return new ZNetworkAccountProvider(baseUrlProvider.get(), routeProvider.get(), serializerProvider.get());
  }

  public static Factory<ZNetworkAccountProvider> create(Provider<String> baseUrlProvider, Provider<String> routeProvider, Provider<ISerializer> serializerProvider) {
    return new ZNetworkAccountProvider_Factory(baseUrlProvider, routeProvider, serializerProvider);
  }
}
