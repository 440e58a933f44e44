/*
 * Supplies WFServiceConverterFactory instances to Dagger, either from providers of its two
 * dependencies or directly from values the caller already has.
 */
package com.meldelix.wwf3.common.network;

import com.meldelix.wwf3.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFServiceConverterFactory_Factory implements Factory<WFServiceConverterFactory> {
  /**
   * Providers are held rather than resolved, so each dependency is fetched only when an instance
   * is built.
   */
  public final Provider<ISerializer> serializerProvider;

  public final Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider;

  public WFServiceConverterFactory_Factory(Provider<ISerializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider) {
    this.serializerProvider = serializerProvider;
    this.gsonAdapterFactoryProvider = gsonAdapterFactoryProvider;
  }

  @Override
  public WFServiceConverterFactory get() {
    return provideInstance(serializerProvider, gsonAdapterFactoryProvider);
  }

  public static WFServiceConverterFactory_Factory create(
      Provider<ISerializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider) {
    return new WFServiceConverterFactory_Factory(serializerProvider, gsonAdapterFactoryProvider);
  }

  public static WFServiceConverterFactory provideInstance(
      Provider<ISerializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider) {
    return new WFServiceConverterFactory(serializerProvider.get(), gsonAdapterFactoryProvider.get());
  }

  /**
   * Bypasses the providers for callers that already hold both dependencies.
   */
  public static WFServiceConverterFactory newWFServiceConverterFactory(ISerializer serializer,
      GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
    return new WFServiceConverterFactory(serializer, gsonAdapterFactoryProvider);
  }
}
