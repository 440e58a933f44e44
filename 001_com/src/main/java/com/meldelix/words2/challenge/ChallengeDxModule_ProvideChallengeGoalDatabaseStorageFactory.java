/*
 * Dagger factory that obtains ChallengeGoalDatabaseStorage by passing the resolved ILocalStorage
 * to the module's provider method.
 */
package com.meldelix.words2.challenge;

import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.challenge.data.ChallengeGoalDatabaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory implements Factory<ChallengeGoalDatabaseStorage> {
  private final ChallengeDxModule module;

  private final Provider<ILocalStorage> storageProvider;

  public ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    this.module = module;
    this.storageProvider = storageProvider;
  }

  /**
   * Local storage is resolved on each call; a null result from the module raises a
   * NullPointerException with the message below rather than being returned.
   */
  @Override
  public ChallengeGoalDatabaseStorage get() {
    return Preconditions.checkNotNull(
        module.provideChallengeGoalDatabaseStorage(storageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory bound to this module instance and storage provider.
   */
  public static Factory<ChallengeGoalDatabaseStorage> create(
      ChallengeDxModule module, Provider<ILocalStorage> storageProvider) {
    return new ChallengeDxModule_ProvideChallengeGoalDatabaseStorageFactory(module, storageProvider);
  }
}
