/*
 * Binds W2MoveProtocol as the MoveProtocol type. Each get() asks the W2MoveProtocol provider for
 * an object and returns it unchanged through proxyProvideMoveProtocol; the module takes part only
 * in a null check.
 */
package com.meldelix.wwf3.protocol;

import com.meldelix.wwf3.move.ui.MoveProtocol;
import com.meldelix.wwf3.move.ui.W2MoveProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Objects;

import javax.inject.Provider;

public final class W2ProtocolDxModule_ProvideMoveProtocolFactory implements Factory<MoveProtocol> {
  public final W2ProtocolDxModule module;

  public final Provider<W2MoveProtocol> moveProtocolProvider;

  public W2ProtocolDxModule_ProvideMoveProtocolFactory(W2ProtocolDxModule module,
      Provider<W2MoveProtocol> moveProtocolProvider) {
    this.module = module;
    this.moveProtocolProvider = moveProtocolProvider;
  }

  @Override
  public MoveProtocol get() {
    return provideInstance(module, moveProtocolProvider);
  }

  public static MoveProtocol provideInstance(W2ProtocolDxModule module,
      Provider<W2MoveProtocol> moveProtocolProvider) {
    return proxyProvideMoveProtocol(module, moveProtocolProvider.get());
  }

  public static W2ProtocolDxModule_ProvideMoveProtocolFactory create(W2ProtocolDxModule module,
      Provider<W2MoveProtocol> moveProtocolProvider) {
    return new W2ProtocolDxModule_ProvideMoveProtocolFactory(module, moveProtocolProvider);
  }

  /**
   * Provides the given move protocol as a {@link MoveProtocol}.
   */
  public static MoveProtocol proxyProvideMoveProtocol(W2ProtocolDxModule instance,
      W2MoveProtocol moveProtocol) {
    // Throws NullPointerException if the module is null, even though none of its fields are read.
    Objects.requireNonNull(instance);
    // The provided object itself is returned, so the MoveProtocol and the W2MoveProtocol from one
    // call are the same instance; a null from the provider throws NullPointerException.
    return Preconditions.checkNotNull(moveProtocol, "Cannot return null from a non-@Nullable @Provides method");
  }
}
