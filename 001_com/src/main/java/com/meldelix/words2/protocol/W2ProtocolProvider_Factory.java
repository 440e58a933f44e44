/*
 * Builds a W2ProtocolProvider from three providers, pulling one inventory protocol, one hindsight
 * protocol and one move protocol on each get call.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.inventory.protocol.HindsightProtocol;
import com.meldelix.words2.inventory.protocol.InventoryProtocol;
import com.meldelix.words2.moves.protocol.MoveProtocol;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2ProtocolProvider_Factory implements Factory<W2ProtocolProvider> {
  private final Provider<InventoryProtocol> inventoryProtocolProvider;
  private final Provider<HindsightProtocol> hindsightProtocolProvider;
  private final Provider<MoveProtocol> moveProtocolProvider;

  public W2ProtocolProvider_Factory(Provider<InventoryProtocol> inventoryProtocolProvider, Provider<HindsightProtocol> hindsightProtocolProvider, Provider<MoveProtocol> moveProtocolProvider) {  
    // The asserts are checked only when assertions are enabled, so a null provider may otherwise
    // surface only on the first get call.
    assert inventoryProtocolProvider != null;
    this.inventoryProtocolProvider = inventoryProtocolProvider;
    assert hindsightProtocolProvider != null;
    this.hindsightProtocolProvider = hindsightProtocolProvider;
    assert moveProtocolProvider != null;
    this.moveProtocolProvider = moveProtocolProvider;
  }

  @Override
  public final W2ProtocolProvider get() {  
    // Constructing the provider registers all three protocols in ProtocolMap. Every get call
    // therefore repeats that registration. The arguments are fetched in constructor order.
    return new W2ProtocolProvider(inventoryProtocolProvider.get(), hindsightProtocolProvider.get(), moveProtocolProvider.get());
  }

  /**
   * Static entry point that takes the same three providers in the same order as the constructor
   * and adds no checks of its own.
   */
  public static Factory<W2ProtocolProvider> create(Provider<InventoryProtocol> inventoryProtocolProvider, Provider<HindsightProtocol> hindsightProtocolProvider, Provider<MoveProtocol> moveProtocolProvider) {  
    return new W2ProtocolProvider_Factory(inventoryProtocolProvider, hindsightProtocolProvider, moveProtocolProvider);
  }
}
