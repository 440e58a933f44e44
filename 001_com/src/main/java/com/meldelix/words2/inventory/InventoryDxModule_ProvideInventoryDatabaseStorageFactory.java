/*
 * Dagger factory for the inventory database storage. On each get() it resolves the local storage
 * from its provider, passes it to the module's static provider method and rejects a null result.
 * The provider stays unresolved until get() runs, so building the factory does not create the
 * local storage.
 */
package com.meldelix.words2.inventory;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.inventory.data.InventoryDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryDxModule_ProvideInventoryDatabaseStorageFactory implements Factory<InventoryDatabaseStorage> {
  private final InventoryDxModule module;

  private final Provider<ILocalStorage> provider;

  public InventoryDxModule_ProvideInventoryDatabaseStorageFactory(InventoryDxModule module,
      Provider<ILocalStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public InventoryDatabaseStorage get() {
    // checkNotNull throws a NullPointerException with this message when the storage comes back
    // null, because the provider method is not marked @Nullable.
    return Preconditions.checkNotNull(
        InventoryDxModule.provideInventoryDatabaseStorage(provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that the component uses to build the factory; it only stores the module and
   * the provider.
   */
  public static Factory<InventoryDatabaseStorage> create(InventoryDxModule module,
      Provider<ILocalStorage> provider) {
    return new InventoryDxModule_ProvideInventoryDatabaseStorageFactory(module, provider);
  }

  /** Proxies {@link InventoryDxModule#provideInventoryDatabaseStorage(ILocalStorage)}. */
  public static InventoryDatabaseStorage proxyProvideInventoryDatabaseStorage(
      InventoryDxModule instance, ILocalStorage localStorage) {
    // Calls the provider method with a local storage the caller has already resolved, without the
    // null check that get() makes.
    return InventoryDxModule.provideInventoryDatabaseStorage(localStorage);
  }
}
