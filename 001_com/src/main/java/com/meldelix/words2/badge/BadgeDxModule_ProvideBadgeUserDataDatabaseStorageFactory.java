/*
 * Produces the BadgeUserDataDatabaseStorage binding by taking the current ILocalStorage from its
 * provider and passing it to BadgeDxModule.provideBadgeUserDataDatabaseStorage on each get call. A
 * null result from the module is rejected with a NullPointerException carrying the given message,
 * so consumers never receive null from this factory.
 */
package com.meldelix.words2.badge;

import com.meldelix.words2.badge.data.BadgeUserDataDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory implements Factory<BadgeUserDataDatabaseStorage> {
  private final BadgeDxModule module;

  private final Provider<ILocalStorage> provider;

  public BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory(BadgeDxModule module,
      Provider<ILocalStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final BadgeUserDataDatabaseStorage get() {
    return Preconditions.checkNotNull(module.provideBadgeUserDataDatabaseStorage(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that pairs the module with the ILocalStorage provider it will query.
   */
  public static Factory<BadgeUserDataDatabaseStorage> create(BadgeDxModule module,
      Provider<ILocalStorage> provider) {
    return new BadgeDxModule_ProvideBadgeUserDataDatabaseStorageFactory(module, provider);
  }
}
