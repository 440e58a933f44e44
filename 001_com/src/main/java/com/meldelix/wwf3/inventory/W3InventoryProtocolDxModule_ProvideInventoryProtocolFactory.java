/*
 * Supplies InventoryProtocol by taking a W3InventoryProtocol from its provider and passing it
 * through the module's static method, which returns it unchanged. Callers build the factory
 * through create and then call get each time an instance is needed.
 */
package com.meldelix.wwf3.inventory;

import com.meldelix.words2.inventory.ui.InventoryProtocol;
import com.meldelix.wwf3.inventory.ui.W3InventoryProtocol;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class W3InventoryProtocolDxModule_ProvideInventoryProtocolFactory implements Factory<InventoryProtocol> {
  private final W3InventoryProtocolDxModule module;
  private final Provider<W3InventoryProtocol> protocolProvider;

  public W3InventoryProtocolDxModule_ProvideInventoryProtocolFactory(W3InventoryProtocolDxModule module, Provider<W3InventoryProtocol> protocolProvider) {
    this.module = module;
    this.protocolProvider = protocolProvider;
  }

  @Override
  public InventoryProtocol get() {
    // A fresh W3InventoryProtocol is fetched from the provider on every call. A null result throws
    // NullPointerException with the given message instead of being returned.
    return Preconditions.checkNotNull(
        W3InventoryProtocolDxModule.provideInventoryProtocol(protocolProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryProtocol> create(W3InventoryProtocolDxModule module, Provider<W3InventoryProtocol> protocolProvider) {
    return new W3InventoryProtocolDxModule_ProvideInventoryProtocolFactory(module, protocolProvider);
  }

  /** Proxies {@link W3InventoryProtocolDxModule#provideInventoryProtocol(W3InventoryProtocol)}. */
  public static InventoryProtocol proxyProvideInventoryProtocol(W3InventoryProtocolDxModule instance, W3InventoryProtocol protocol) {
    // Calls the static module method directly, with no provider lookup and no null check, so the
    // instance argument plays no part in the result.
    return W3InventoryProtocolDxModule.provideInventoryProtocol(protocol);
  }
}
