/*
 * Factory whose get() returns the relay from the module's static provider and throws if it is
 * null. Each call creates a new PublishRelay, so one shared relay depends on singleton scoping
 * above this factory.
 */
package com.meldelix.wfframework.inventory;

import com.jakewharton.rxrelay.Relay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InventoryDxModule_ProvidePersistenceRelayFactory implements Factory<Relay<String, String>> {
  private final InventoryDxModule module;

  public InventoryDxModule_ProvidePersistenceRelayFactory(InventoryDxModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public final Relay<String, String> get() {  
    return Preconditions.checkNotNull(
        InventoryDxModule.providePersistenceRelay(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Relay<String, String>> create(InventoryDxModule module) {  
    return new InventoryDxModule_ProvidePersistenceRelayFactory(module);
  }
}
