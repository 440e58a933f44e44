/*
 * Supplies W2ProtocolProvider objects to Dagger from a MoveProtocol provider and a
 * DependencyProtocol provider. The constructor registers both protocols, so each get() or
 * provideInstance call resolves both providers and registers the results again. create only wraps
 * providers, and newW2ProtocolProvider takes the protocols directly.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.wwf3.dependency.ui.DependencyProtocol;
import com.meldelix.wwf3.move.ui.MoveProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ProtocolProvider_Factory implements Factory<W2ProtocolProvider> {
  public final Provider<MoveProtocol> moveProtocolProvider;

  public final Provider<DependencyProtocol> dependencyProtocolProvider;

  public W2ProtocolProvider_Factory(Provider<MoveProtocol> moveProtocolProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider) {
    this.moveProtocolProvider = moveProtocolProvider;
    this.dependencyProtocolProvider = dependencyProtocolProvider;
  }

  @Override
  public W2ProtocolProvider get() {
    return provideInstance(moveProtocolProvider, dependencyProtocolProvider);
  }

  public static W2ProtocolProvider provideInstance(Provider<MoveProtocol> moveProtocolProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider) {
    // The move protocol is resolved before the dependency protocol, and both are resolved before
    // registration begins.
    return new W2ProtocolProvider(moveProtocolProvider.get(), dependencyProtocolProvider.get());
  }

  public static W2ProtocolProvider_Factory create(
      Provider<MoveProtocol> moveProtocolProvider,
      Provider<DependencyProtocol> dependencyProtocolProvider) {
    return new W2ProtocolProvider_Factory(moveProtocolProvider, dependencyProtocolProvider);
  }

  public static W2ProtocolProvider newW2ProtocolProvider(MoveProtocol moveProtocol,
      DependencyProtocol dependencyProtocol) {
    return new W2ProtocolProvider(moveProtocol, dependencyProtocol);
  }
}
