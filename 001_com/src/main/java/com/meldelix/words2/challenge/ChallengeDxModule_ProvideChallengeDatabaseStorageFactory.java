/*
 * Dagger factory that obtains ChallengeDatabaseStorage by passing the resolved ILocalStorage to
 * the module's provider method.
 */
package com.meldelix.words2.challenge;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.challenge.data.ChallengeDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengeDxModule_ProvideChallengeDatabaseStorageFactory implements Factory<ChallengeDatabaseStorage> {
  private final ChallengeDxModule module;

  private final Provider<ILocalStorage> storageProvider;

  public ChallengeDxModule_ProvideChallengeDatabaseStorageFactory(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * Resolves local storage on every call and throws a NullPointerException carrying the message
   * below if the module returns null.
   */
  @Override
  public ChallengeDatabaseStorage get() {
    return Preconditions.checkNotNull(
        module.provideChallengeDatabaseStorage(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory bound to this module instance and storage provider.
   */
  public static Factory<ChallengeDatabaseStorage> create(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    return new ChallengeDxModule_ProvideChallengeDatabaseStorageFactory(module, storageProvider);
  }
}
