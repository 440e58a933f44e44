/*
 * Dagger factory for the named persistence relay. get() calls the module's static provider and
 * throws if it returns null. Each get() on the factory makes a fresh PublishRelay, so one shared
 * relay relies on the component caching it under @Singleton.
 */
package com.meldelix.words2.inventory;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryDxModule_ProvidePersistenceRelayFactory implements Factory<Relay<String, String>> {
  private final InventoryDxModule module;

  public InventoryDxModule_ProvidePersistenceRelayFactory(InventoryDxModule module) {
    this.module = module;
  }

  @Override
  public Relay<String, String> get() {
    return Preconditions.checkNotNull(
        InventoryDxModule.providePersistenceRelay(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<String, String>> create(InventoryDxModule module) {
    return new InventoryDxModule_ProvidePersistenceRelayFactory(module);
  }

  /** Proxies {@link InventoryDxModule#providePersistenceRelay()}. */
  public static Relay<String, String> proxyProvidePersistenceRelay(InventoryDxModule instance) {
    // Direct call that skips the null check.
    return InventoryDxModule.providePersistenceRelay();
  }
}
