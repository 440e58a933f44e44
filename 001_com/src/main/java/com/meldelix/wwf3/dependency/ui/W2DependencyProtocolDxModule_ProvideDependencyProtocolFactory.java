/*
 * Dagger factory that binds DependencyProtocol to W2DependencyProtocol. get() pulls a protocol
 * from the injected provider and returns it unchanged as the interface type. The module holds no
 * state and is only checked for null.
 */
package com.meldelix.wwf3.dependency.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory
    implements Factory<DependencyProtocol> {
  public final W2DependencyProtocolDxModule module;

  public final Provider<W2DependencyProtocol> protocolProvider;

  public W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory(
      W2DependencyProtocolDxModule module, Provider<W2DependencyProtocol> protocolProvider) {
    this.module = module;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public DependencyProtocol get() {
    return provideInstance(module, protocolProvider);
  }

  public static W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory create(
      W2DependencyProtocolDxModule module, Provider<W2DependencyProtocol> protocolProvider) {
    return new W2DependencyProtocolDxModule_ProvideDependencyProtocolFactory(
        module, protocolProvider);
  }

  public static DependencyProtocol provideInstance(
      W2DependencyProtocolDxModule module, Provider<W2DependencyProtocol> protocolProvider) {
    // The provider is asked on every call, so whether callers share one protocol depends on the
    // provider passed in, not on this factory.
    return proxyProvideDependencyProtocol(module, protocolProvider.get());
  }

  public static DependencyProtocol proxyProvideDependencyProtocol(
      W2DependencyProtocolDxModule instance, W2DependencyProtocol protocol) {
    // A null module throws NullPointerException before the protocol is looked at; a null protocol
    // then fails with the given message instead of being returned.
    Objects.requireNonNull(instance);
    return Preconditions.checkNotNull(
        protocol,
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
