/*
 * Builds ZConversationProvider instances for dependency injection: get() pulls the base URL,
 * client id and serializer from their providers, calls the constructor, then lets membersInjector
 * fill any injected members before returning. Each get() call makes a new instance.
 */
package com.meldelix.wfframework.zlmc.network;

import com.meldelix.wfframework.serialization.ISerializer;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ZConversationProvider_Factory implements Factory<ZConversationProvider> {
  private final MembersInjector<ZConversationProvider> membersInjector;
  private final Provider<String> baseUrlProvider;
  private final Provider<Integer> clientIdProvider;
  private final Provider<ISerializer> serializerProvider;

  public ZConversationProvider_Factory(
      MembersInjector<ZConversationProvider> membersInjector,
      Provider<String> baseUrlProvider,
      Provider<Integer> clientIdProvider,
      Provider<ISerializer> serializerProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted here and fails later in get().
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert baseUrlProvider != null;
    this.baseUrlProvider = baseUrlProvider;
    assert clientIdProvider != null;
    this.clientIdProvider = clientIdProvider;
    assert serializerProvider != null;
    this.serializerProvider = serializerProvider;
  }

  @Override
  public ZConversationProvider get() {
    ZConversationProvider instance = new ZConversationProvider(baseUrlProvider.get(), clientIdProvider.get(), serializerProvider.get());
    // Member injection runs after construction, so injected fields are not yet set while the
    // constructor executes.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ZConversationProvider> create(
      MembersInjector<ZConversationProvider> membersInjector,
      Provider<String> baseUrlProvider,
      Provider<Integer> clientIdProvider,
      Provider<ISerializer> serializerProvider) {
    return new ZConversationProvider_Factory(membersInjector, baseUrlProvider, clientIdProvider, serializerProvider);
  }
}
