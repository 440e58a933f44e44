/*
 * Dagger factory that obtains ChallengeIntervalRewardDatabaseStorage by passing the resolved
 * ILocalStorage to the module's provider method.
 */
package com.meldelix.words2.challenge;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.challenge.data.ChallengeIntervalRewardDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory implements Factory<ChallengeIntervalRewardDatabaseStorage> {
  private final ChallengeDxModule module;

  private final Provider<ILocalStorage> storageProvider;

  public ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * Local storage is resolved on each call; if the module yields null, Preconditions throws a
   * NullPointerException with the message below instead of returning it.
   */
  @Override
  public ChallengeIntervalRewardDatabaseStorage get() {
    return Preconditions.checkNotNull(
        module.provideChallengeIntervalRewardDatabaseStorage(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory bound to this module instance and storage provider.
   */
  public static Factory<ChallengeIntervalRewardDatabaseStorage> create(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    return new ChallengeDxModule_ProvideChallengeIntervalRewardDatabaseStorageFactory(module, storageProvider);
  }
}
