/*
 * Factory whose get() takes an ILocalStorage from its provider, asks the module's static method
 * for the inventory storage, and rejects a null result. get() does no caching and calls the module
 * method every time, so there is a single instance only if the caller caches it. The module is
 * kept even though get() calls only the static provider.
 */
package com.meldelix.wfframework.inventory;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.InventoryDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InventoryDxModule_ProvideInventoryDatabaseStorageFactory implements Factory<InventoryDatabaseStorage> {
  private final InventoryDxModule module;

  private final Provider<ILocalStorage> localStorageProvider;

  public InventoryDxModule_ProvideInventoryDatabaseStorageFactory(
      InventoryDxModule module, Provider<ILocalStorage> localStorageProvider) {  
    // These checks run only when Java assertions are enabled; otherwise the arguments are stored
    // as given.
    assert module != null;
    this.module = module;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final InventoryDatabaseStorage get() {  
    // A null from the module method throws a NullPointerException with the message shown instead
    // of being returned.
    return Preconditions.checkNotNull(
        InventoryDxModule.provideInventoryDatabaseStorage(localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InventoryDatabaseStorage> create(InventoryDxModule module, Provider<ILocalStorage> localStorageProvider) {  
    return new InventoryDxModule_ProvideInventoryDatabaseStorageFactory(module, localStorageProvider);
  }
}
