/*
 * Produces the MoveProtocol binding by taking a W2MoveProtocol from its provider and passing it
 * through the module's static provideMoveProtocol.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.moves.protocol.MoveProtocol;
import com.meldelix.words2.moves.protocol.W2MoveProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ProtocolDxModule_ProvideMoveProtocolFactory implements Factory<MoveProtocol> {
  private final W2ProtocolDxModule module;
  private final Provider<W2MoveProtocol> moveProtocolProvider;

  public W2ProtocolDxModule_ProvideMoveProtocolFactory(W2ProtocolDxModule module, Provider<W2MoveProtocol> moveProtocolProvider) {  
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled.
    assert moveProtocolProvider != null;
    this.moveProtocolProvider = moveProtocolProvider;
  }

  @Override
  public final MoveProtocol get() {  
    // Returns the provider's W2MoveProtocol unchanged, typed as MoveProtocol. A null from the
    // provider fails here with a NullPointerException.
    return Preconditions.checkNotNull(
        W2ProtocolDxModule.provideMoveProtocol(moveProtocolProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MoveProtocol> create(W2ProtocolDxModule module, Provider<W2MoveProtocol> moveProtocolProvider) {  
    return new W2ProtocolDxModule_ProvideMoveProtocolFactory(module, moveProtocolProvider);
  }
}
