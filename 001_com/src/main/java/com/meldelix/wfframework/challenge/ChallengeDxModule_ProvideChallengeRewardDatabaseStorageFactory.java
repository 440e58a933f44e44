/*
 * Supplies ChallengeRewardDatabaseStorage to Dagger. Each get resolves ILocalStorage through
 * storageProvider and calls ChallengeDxModule.provideChallengeRewardDatabaseStorage with it.
 * Nothing is cached here, and a null returned by the module is turned into a NullPointerException
 * with the text shown below.
 */
package com.meldelix.wfframework.challenge;

import com.meldelix.wfframework.localstorage.ILocalStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory
    implements Factory<ChallengeRewardDatabaseStorage> {
  private final ChallengeDxModule module;

  private final Provider<ILocalStorage> storageProvider;

  public ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    // These asserts only fire with JVM assertions enabled; without them a null argument shows up
    // later, when get is called.
    assert module != null;
    this.module = module;
    assert storageProvider != null;
    this.storageProvider = storageProvider;
  }

  @Override
  public ChallengeRewardDatabaseStorage get() {
    return Preconditions.checkNotNull(
        module.provideChallengeRewardDatabaseStorage(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChallengeRewardDatabaseStorage> create(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    return new ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory(
        module, storageProvider);
  }
}
