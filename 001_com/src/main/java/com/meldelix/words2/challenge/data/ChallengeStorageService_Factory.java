/*
 * Dagger factory that builds a ChallengeStorageService from five providers, one per constructor
 * parameter. Each get call asks every provider for a value and constructs a new service. The
 * factory keeps no instance of its own, so any single-instance behavior must come from whatever
 * wraps it. create is a static shortcut for the constructor.
 */
package com.meldelix.words2.challenge.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeStorageService_Factory implements Factory<ChallengeStorageService> {
  /**
   * Providers are held rather than resolved values, so dependencies are fetched only when get
   * runs.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ChallengeDatabaseStorage> challengeDatabaseProvider;

  private final Provider<ChallengeGoalDatabaseStorage> goalDatabaseProvider;

  private final Provider<ChallengeRewardDatabaseStorage> rewardDatabaseProvider;

  private final Provider<ChallengeIntervalRewardDatabaseStorage> intervalRewardDatabaseProvider;

  public ChallengeStorageService_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ChallengeDatabaseStorage> challengeDatabaseProvider,
      Provider<ChallengeGoalDatabaseStorage> goalDatabaseProvider,
      Provider<ChallengeRewardDatabaseStorage> rewardDatabaseProvider,
      Provider<ChallengeIntervalRewardDatabaseStorage> intervalRewardDatabaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.challengeDatabaseProvider = challengeDatabaseProvider;
    this.goalDatabaseProvider = goalDatabaseProvider;
    this.rewardDatabaseProvider = rewardDatabaseProvider;
    this.intervalRewardDatabaseProvider = intervalRewardDatabaseProvider;
  }

  /**
   * Each provider is queried afresh here, so whether the same storage objects are reused depends
   * on each provider's own scoping.
   */
  @Override
  public final ChallengeStorageService get() {
    return new ChallengeStorageService(
        sharedPreferencesProvider.get(),
        challengeDatabaseProvider.get(),
        goalDatabaseProvider.get(),
        rewardDatabaseProvider.get(),
        intervalRewardDatabaseProvider.get());
  }

  public static Factory<ChallengeStorageService> create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ChallengeDatabaseStorage> challengeDatabaseProvider,
      Provider<ChallengeGoalDatabaseStorage> goalDatabaseProvider,
      Provider<ChallengeRewardDatabaseStorage> rewardDatabaseProvider,
      Provider<ChallengeIntervalRewardDatabaseStorage> intervalRewardDatabaseProvider) {
    return new ChallengeStorageService_Factory(sharedPreferencesProvider, challengeDatabaseProvider, goalDatabaseProvider, rewardDatabaseProvider, intervalRewardDatabaseProvider);
  }
}
