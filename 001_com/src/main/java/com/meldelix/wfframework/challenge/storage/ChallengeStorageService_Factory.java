/*
 * Builds ChallengeStorageService for Dagger from four providers, one for each constructor
 * argument. The providers are captured once when the factory is built. Each get() then asks every
 * provider for an instance and passes them to the constructor in its declared order. create is a
 * static shortcut to the constructor.
 */
package com.meldelix.wfframework.challenge.storage;

import android.content.SharedPreferences;

import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeGoalDatabaseStorage;
import com.meldelix.wfframework.localstorage.datamodel.database.ChallengeRewardDatabaseStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeStorageService_Factory implements Factory<ChallengeStorageService> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ChallengeDatabaseStorage> challengeDatabaseStorageProvider;

  private final Provider<ChallengeGoalDatabaseStorage> challengeGoalDatabaseStorageProvider;

  private final Provider<ChallengeRewardDatabaseStorage> challengeRewardDatabaseStorageProvider;

  public ChallengeStorageService_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ChallengeDatabaseStorage> challengeDatabaseStorageProvider,
      Provider<ChallengeGoalDatabaseStorage> challengeGoalDatabaseStorageProvider,
      Provider<ChallengeRewardDatabaseStorage> challengeRewardDatabaseStorageProvider) {
    // These checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, inside get().
    assert sharedPreferencesProvider != null;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    assert challengeDatabaseStorageProvider != null;
    this.challengeDatabaseStorageProvider = challengeDatabaseStorageProvider;
    assert challengeGoalDatabaseStorageProvider != null;
    this.challengeGoalDatabaseStorageProvider = challengeGoalDatabaseStorageProvider;
    assert challengeRewardDatabaseStorageProvider != null;
    this.challengeRewardDatabaseStorageProvider = challengeRewardDatabaseStorageProvider;
  }

  /**
   * Builds a new service on every call without caching one, so sharing a single instance is not
   * done by this class.
   */
  @Override
  public final ChallengeStorageService get() {
    return new ChallengeStorageService(
        sharedPreferencesProvider.get(),
        challengeDatabaseStorageProvider.get(),
        challengeGoalDatabaseStorageProvider.get(),
        challengeRewardDatabaseStorageProvider.get());
  }

  /**
   * Returns the factory typed as the Factory interface, so callers depend only on that interface.
   */
  public static Factory<ChallengeStorageService> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ChallengeDatabaseStorage> challengeDatabaseStorageProvider,
      Provider<ChallengeGoalDatabaseStorage> challengeGoalDatabaseStorageProvider,
      Provider<ChallengeRewardDatabaseStorage> challengeRewardDatabaseStorageProvider) {
    return new ChallengeStorageService_Factory(
        sharedPreferencesProvider,
        challengeDatabaseStorageProvider,
        challengeGoalDatabaseStorageProvider,
        challengeRewardDatabaseStorageProvider);
  }
}
