/*
 * Dagger factory for the InventoryProtocol binding. get() resolves a W2InventoryProtocol from its
 * provider and passes it through the module's static method, which returns the same object typed
 * as the interface. A null result raises a NullPointerException with the non-@Nullable message.
 */
package com.meldelix.words2.inventory;

import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.words2.inventory.ui.W2InventoryProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W2InventoryProtocolDxModule_ProvideInventoryProtocolFactory implements Factory<InventoryProtocol> {
  private final W2InventoryProtocolDxModule module;

  private final Provider<W2InventoryProtocol> protocolProvider;

  public W2InventoryProtocolDxModule_ProvideInventoryProtocolFactory(
      W2InventoryProtocolDxModule module, Provider<W2InventoryProtocol> protocolProvider) {
    this.module = module;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public InventoryProtocol get() {
    return Preconditions.checkNotNull(
        W2InventoryProtocolDxModule.provideInventoryProtocol(protocolProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the implementation provider unresolved; the implementation is built only when get()
   * runs.
   */
  public static Factory<InventoryProtocol> create(
      W2InventoryProtocolDxModule module,
      Provider<W2InventoryProtocol> protocolProvider) {
    return new W2InventoryProtocolDxModule_ProvideInventoryProtocolFactory(
        module, protocolProvider);
  }

  /** Proxies {@link W2InventoryProtocolDxModule#provideInventoryProtocol(W2InventoryProtocol)}. */
  public static InventoryProtocol proxyProvideInventoryProtocol(
      W2InventoryProtocolDxModule instance, W2InventoryProtocol protocol) {
    // Returns the given protocol through the module method without the null check.
    return W2InventoryProtocolDxModule.provideInventoryProtocol(protocol);
  }
}
