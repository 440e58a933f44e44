/*
 * Dagger factory for the BadgeDatabaseStorage binding: it resolves ILocalStorage from its provider
 * and passes it to BadgeDxModule.provideBadgeDatabaseStorage. It keeps no instance of its own, so
 * each get call asks the provider and the module again.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeDxModule_ProvideBadgeDatabaseStorageFactory implements Factory<BadgeDatabaseStorage> {
  private final BadgeDxModule module;
  private final Provider<ILocalStorage> localStorageProvider;

  public BadgeDxModule_ProvideBadgeDatabaseStorageFactory(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider)  {  
    // These asserts run only when Java assertions are enabled; otherwise a null argument is
    // accepted here and fails later, in get.
    assert module != null;
    this.module = module;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final BadgeDatabaseStorage get() {  
    // If the module returns null, a NullPointerException with this message is thrown instead of a
    // null being returned.
    return Preconditions.checkNotNull(
        module.provideBadgeDatabaseStorage(localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeDatabaseStorage> create(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {  
    return new BadgeDxModule_ProvideBadgeDatabaseStorageFactory(module, localStorageProvider);
  }
}
