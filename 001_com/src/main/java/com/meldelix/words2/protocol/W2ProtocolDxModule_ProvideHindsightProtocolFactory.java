/*
 * Produces the HindsightProtocol binding by taking an InventoryManager from its provider and
 * passing it to the module's static provideHindsightProtocol.
 */
package com.meldelix.words2.protocol;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.inventory.protocol.HindsightProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2ProtocolDxModule_ProvideHindsightProtocolFactory implements Factory<HindsightProtocol> {
  private final W2ProtocolDxModule module;
  private final Provider<InventoryManager> inventoryManagerProvider;

  public W2ProtocolDxModule_ProvideHindsightProtocolFactory(W2ProtocolDxModule module, Provider<InventoryManager> inventoryManagerProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null provider passes through
    // unnoticed until get is called.
    assert module != null;
    this.module = module;
    assert inventoryManagerProvider != null;
    this.inventoryManagerProvider = inventoryManagerProvider;
  }

  @Override
  public final HindsightProtocol get() {  
    // Each call builds a new W2HindsightProtocol through the module, so this factory by itself
    // keeps no instance between calls. A null result raises a NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        W2ProtocolDxModule.provideHindsightProtocol(inventoryManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HindsightProtocol> create(W2ProtocolDxModule module, Provider<InventoryManager> inventoryManagerProvider) {  
    return new W2ProtocolDxModule_ProvideHindsightProtocolFactory(module, inventoryManagerProvider);
  }
}
