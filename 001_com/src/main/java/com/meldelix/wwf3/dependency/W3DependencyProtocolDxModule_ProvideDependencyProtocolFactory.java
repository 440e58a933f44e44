/*
 * Dagger factory that supplies a DependencyProtocol by taking a W3DependencyProtocol from its
 * provider and returning it as the interface type. The module instance is never called:
 * proxyProvideDependencyProtocol only null-checks it and then null-checks the protocol.
 */
package com.meldelix.wwf3.dependency;

import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.wwf3.dependency.ui.W3DependencyProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory implements Factory<DependencyProtocol> {
  public final W3DependencyProtocolDxModule module;

  public final Provider<W3DependencyProtocol> protocolProvider;

  public W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory(
      W3DependencyProtocolDxModule module, Provider<W3DependencyProtocol> protocolProvider) {
    this.module = module;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public DependencyProtocol get() {
    return provideInstance(module, protocolProvider);
  }

  public static DependencyProtocol provideInstance(W3DependencyProtocolDxModule module,
      Provider<W3DependencyProtocol> protocolProvider) {
    // Resolves the provider on each call, so whether the same protocol object comes back depends
    // on that provider's scoping.
    return proxyProvideDependencyProtocol(module, protocolProvider.get());
  }

  public static W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory create(
      W3DependencyProtocolDxModule module, Provider<W3DependencyProtocol> protocolProvider) {
    return new W3DependencyProtocolDxModule_ProvideDependencyProtocolFactory(module, protocolProvider);
  }

  public static DependencyProtocol proxyProvideDependencyProtocol(
      W3DependencyProtocolDxModule instance, W3DependencyProtocol protocol) {
    // Throws NullPointerException when no module is supplied, even though the module adds nothing
    // to the result.
    Objects.requireNonNull(instance);
    return Preconditions.checkNotNull(protocol, "Cannot return null from a non-@Nullable @Provides method");
  }
}
