/*
 * Dagger factory for the BadgeMetaDataDatabaseStorage binding: each get resolves ILocalStorage
 * from the provider and hands it to BadgeDxModule.provideBadgeMetaDataDatabaseStorage. It holds
 * nothing between calls.
 */
package com.meldelix.wfframework.badge;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.BadgeMetaDataDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory implements Factory<BadgeMetaDataDatabaseStorage> {
  private final BadgeDxModule module;
  private final Provider<ILocalStorage> localStorageProvider;

  public BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider)  {  
    // Checked only when Java assertions are enabled, so a null module or provider can otherwise
    // get through the constructor.
    assert module != null;
    this.module = module;
    assert localStorageProvider != null;
    this.localStorageProvider = localStorageProvider;
  }

  @Override
  public final BadgeMetaDataDatabaseStorage get() {  
    // If the module returns null, a NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.provideBadgeMetaDataDatabaseStorage(localStorageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BadgeMetaDataDatabaseStorage> create(BadgeDxModule module, Provider<ILocalStorage> localStorageProvider) {  
    return new BadgeDxModule_ProvideBadgeMetaDataDatabaseStorageFactory(module, localStorageProvider);
  }
}
