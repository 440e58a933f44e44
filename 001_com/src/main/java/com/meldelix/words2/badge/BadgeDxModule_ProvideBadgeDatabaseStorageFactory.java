/*
 * Produces the BadgeDatabaseStorage binding by taking the current ILocalStorage from its provider
 * and passing it to BadgeDxModule.provideBadgeDatabaseStorage on each get call. A null result is
 * rejected with a NullPointerException carrying the given message, so consumers never receive null
 * from this factory.
 */
package com.meldelix.words2.badge;

import com.meldelix.words2.badge.data.BadgeDatabaseStorage;
import com.meldelix.words2.base.localstorage.ILocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeDxModule_ProvideBadgeDatabaseStorageFactory implements Factory<BadgeDatabaseStorage> {
  private final BadgeDxModule module;

  private final Provider<ILocalStorage> provider;

  public BadgeDxModule_ProvideBadgeDatabaseStorageFactory(BadgeDxModule module, Provider<ILocalStorage> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public final BadgeDatabaseStorage get() {
    return Preconditions.checkNotNull(module.provideBadgeDatabaseStorage(provider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point that pairs the module with the provider it will query.
   */
  public static Factory<BadgeDatabaseStorage> create(BadgeDxModule module,
      Provider<ILocalStorage> provider) {
    return new BadgeDxModule_ProvideBadgeDatabaseStorageFactory(module, provider);
  }
}
