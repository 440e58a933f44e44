/*
 * Supplies ChallengeDatabaseStorage to Dagger. On every get call it resolves ILocalStorage from
 * its provider and passes it to ChallengeDxModule.provideChallengeDatabaseStorage. It caches
 * nothing itself, and a null result is rejected with a NullPointerException carrying the message
 * shown.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengeDxModule_ProvideChallengeDatabaseStorageFactory
    implements Factory<ChallengeDatabaseStorage> {
  private final ChallengeDxModule module;

  private final Provider<ILocalStorage> storageProvider;

  public ChallengeDxModule_ProvideChallengeDatabaseStorageFactory(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    // These checks run only when JVM assertions are enabled; otherwise a null argument fails
    // later, inside get.
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public ChallengeDatabaseStorage get() {
    return Preconditions.checkNotNull(
        module.provideChallengeDatabaseStorage(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChallengeDatabaseStorage> create(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    return new ChallengeDxModule_ProvideChallengeDatabaseStorageFactory(module, storageProvider);
  }
}
