/*
 * Dagger factory that obtains ChallengeRewardDatabaseStorage by passing the resolved ILocalStorage
 * to the module's provider method.
 */
package com.meldelix.words2.challenge;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.challenge.data.ChallengeRewardDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory implements Factory<ChallengeRewardDatabaseStorage> {
  private final ChallengeDxModule module;

  private final Provider<ILocalStorage> storageProvider;

  public ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * Local storage is resolved on each call; a null storage from the module is turned into a
   * NullPointerException with the message below.
   */
  @Override
  public ChallengeRewardDatabaseStorage get() {
    return Preconditions.checkNotNull(
        module.provideChallengeRewardDatabaseStorage(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory bound to this module instance and storage provider.
   */
  public static Factory<ChallengeRewardDatabaseStorage> create(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    return new ChallengeDxModule_ProvideChallengeRewardDatabaseStorageFactory(module, storageProvider);
  }
}
