/*
 * Dagger factory for the BadgeUserDataDatabaseStorage binding: each get resolves ILocalStorage
 * from the provider and passes it to BadgeDxModule.provideBadgeUserDataDatabaseStorage. No result
 * is kept between calls.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeUserDataDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory implements Factory<BadgeUserDataDatabaseStorage> {
  private final BadgeDxModule module;
  private final Provider<ILocalStorage> localStorageProvider;

  public BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider)  {  
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final BadgeUserDataDatabaseStorage get() {  
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideBadgeUserDataDatabaseStorage(localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeUserDataDatabaseStorage> create(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {  
    return new BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory(module, localStorageProvider);
  }
}
