/*
 * Dagger factory for MeldelixApiConverterFactory. It holds providers for the two constructor
 * arguments and resolves them only when get is called. Being in the same package lets it reach the
 * package-private constructor.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;
import com.meldelix.words2.serialization.IWords2Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeldelixApiConverterFactory_Factory
    implements Factory<MeldelixApiConverterFactory> {
  private final Provider<IWords2Serializer> serializerProvider;

  private final Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider;

  public MeldelixApiConverterFactory_Factory(
      Provider<IWords2Serializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider) {
    this.serializerProvider = serializerProvider;
    this.gsonAdapterFactoryProvider = gsonAdapterFactoryProvider;
  }

  @Override
  public MeldelixApiConverterFactory get() {
    return new MeldelixApiConverterFactory(
        serializerProvider.get(), gsonAdapterFactoryProvider.get());
  }

  public static Factory<MeldelixApiConverterFactory> create(
      Provider<IWords2Serializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider) {
    return new MeldelixApiConverterFactory_Factory(serializerProvider, gsonAdapterFactoryProvider);
  }

  /**
   * Builds directly from arguments that are already resolved, bypassing the providers.
   */
  public static MeldelixApiConverterFactory newMeldelixApiConverterFactory(
      IWords2Serializer serializer, GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
    return new MeldelixApiConverterFactory(serializer, gsonAdapterFactoryProvider);
  }
}
