/*
 * Builds WFServiceConverterFactory instances for dependency injection from a serializer provider,
 * then runs member injection on each new instance.
 */
package com.meldelix.wfframework.network;

import com.meldelix.wfframework.serialization.ISerializer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WFServiceConverterFactory_Factory implements Factory<WFServiceConverterFactory> {
  private final MembersInjector<WFServiceConverterFactory> membersInjector;
  private final Provider<ISerializer> serializerProvider;

  public WFServiceConverterFactory_Factory(
      MembersInjector<WFServiceConverterFactory> membersInjector,
      Provider<ISerializer> serializerProvider
  ) {
    // These asserts reject null arguments only when Java assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public WFServiceConverterFactory get() {
    // Each get() builds a new instance with the serializer the provider returns at call time.
    // Member injection runs only after the constructor finishes, so any fields it sets are not yet
    // available inside the constructor.
    WFServiceConverterFactory instance = new WFServiceConverterFactory(serializerProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WFServiceConverterFactory> create(
      MembersInjector<WFServiceConverterFactory> membersInjector,
      Provider<ISerializer> serializerProvider
  ) {
    return new WFServiceConverterFactory_Factory(membersInjector, serializerProvider);
  }
}
