/*
 * Produces the InventoryProtocol binding by taking a W2InventoryProtocol from its provider and
 * passing it through the module's static provideInventoryProtocol.
 */
package com.meldelix.words2.protocol;

import com.meldelix.words2.inventory.protocol.InventoryProtocol;
import com.meldelix.words2.inventory.protocol.W2InventoryProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ProtocolDxModule_ProvideInventoryProtocolFactory implements Factory<InventoryProtocol> {
  private final W2ProtocolDxModule module;
  private final Provider<W2InventoryProtocol> inventoryProtocolProvider;

  public W2ProtocolDxModule_ProvideInventoryProtocolFactory(W2ProtocolDxModule module, Provider<W2InventoryProtocol> inventoryProtocolProvider) {  
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled, like the module check above.
    assert inventoryProtocolProvider != null;
    this.inventoryProtocolProvider = inventoryProtocolProvider;
  }

  @Override
  public final InventoryProtocol get() {  
    // The module returns the same W2InventoryProtocol it was given, now typed as the
    // InventoryProtocol interface. A null from the provider therefore raises a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        W2ProtocolDxModule.provideInventoryProtocol(inventoryProtocolProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryProtocol> create(W2ProtocolDxModule module, Provider<W2InventoryProtocol> inventoryProtocolProvider) {  
    return new W2ProtocolDxModule_ProvideInventoryProtocolFactory(module, inventoryProtocolProvider);
  }
}
