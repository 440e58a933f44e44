/*
 * Dagger factory for WFServiceConverterFactory: create() stores the serializer and
 * adapter-provider providers, and each get() reads both and constructs a new factory. This class
 * does no caching itself, so single-instance behaviour comes from the component that uses it.
 */
package com.meldelix.words2.common.network;
import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;

import com.meldelix.words2.serialization.ISerializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WFServiceConverterFactory_Factory implements Factory<WFServiceConverterFactory> {
  private final Provider<ISerializer> serializerProvider;
  /**
   * Supplies the GsonAdapterFactoryProvider passed as the constructor's second argument.
   */
  private final Provider<GsonAdapterFactoryProvider> adapterFactoryProviderProvider;

  public WFServiceConverterFactory_Factory(Provider<ISerializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> adapterFactoryProviderProvider) {
    this.serializerProvider = serializerProvider;
    this.adapterFactoryProviderProvider = adapterFactoryProviderProvider;
  }

  @Override
  public WFServiceConverterFactory get() {
    return new WFServiceConverterFactory(
        serializerProvider.get(), adapterFactoryProviderProvider.get());
  }

  public static Factory<WFServiceConverterFactory> create(
      Provider<ISerializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> adapterFactoryProviderProvider) {
    return new WFServiceConverterFactory_Factory(
        serializerProvider, adapterFactoryProviderProvider);
  }
}
