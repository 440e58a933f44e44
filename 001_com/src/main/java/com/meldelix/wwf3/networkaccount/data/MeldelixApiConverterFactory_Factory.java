/*
 * Dagger factory that builds MeldelixApiConverterFactory from two providers, resolving the
 * serializer and the Gson adapter provider each time get() runs. The class caches nothing, so each
 * get() constructs a new object.
 */
package com.meldelix.wwf3.networkaccount.data;

import com.meldelix.wwf3.common.network.GsonAdapterFactoryProvider;
import com.meldelix.wwf3.serialization.IWords2Serializer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeldelixApiConverterFactory_Factory implements Factory<MeldelixApiConverterFactory> {
  public final Provider<IWords2Serializer> serializerProvider;

  public final Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider;

  public MeldelixApiConverterFactory_Factory(Provider<IWords2Serializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider) {
    this.serializerProvider = serializerProvider;
    this.gsonAdapterFactoryProvider = gsonAdapterFactoryProvider;
  }

  @Override
  public MeldelixApiConverterFactory get() {
    return provideInstance(serializerProvider, gsonAdapterFactoryProvider);
  }

  /**
   * Resolves both providers in argument order, serializer first, and passes the values straight to
   * the constructor. If either provider throws, no instance is built.
   */
  public static MeldelixApiConverterFactory provideInstance(
      Provider<IWords2Serializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider) {
    return new MeldelixApiConverterFactory(serializerProvider.get(), gsonAdapterFactoryProvider.get());
  }

  /**
   * Only stores the two Providers. Nothing is resolved until get() is called.
   */
  public static MeldelixApiConverterFactory_Factory create(
      Provider<IWords2Serializer> serializerProvider,
      Provider<GsonAdapterFactoryProvider> gsonAdapterFactoryProvider) {
    return new MeldelixApiConverterFactory_Factory(serializerProvider, gsonAdapterFactoryProvider);
  }

  /**
   * Builds an instance from values the caller already holds, with no Provider lookup.
   */
  public static MeldelixApiConverterFactory newMeldelixApiConverterFactory(IWords2Serializer serializer,
      GsonAdapterFactoryProvider gsonAdapterFactoryProvider) {
    return new MeldelixApiConverterFactory(serializer, gsonAdapterFactoryProvider);
  }
}
