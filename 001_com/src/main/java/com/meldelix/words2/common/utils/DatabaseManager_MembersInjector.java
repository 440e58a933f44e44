/*
 * Fills DatabaseManager's injectable fields, mDatabaseStats and mDebugMode, from two Dagger
 * providers. injectMembers reads each provider once per call and writes the fields directly,
 * replacing whatever the constructor stored. The static inject methods set a single field on their
 * own, and create simply wraps the two providers in a new injector.
 */
package com.meldelix.words2.common.utils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseManager_MembersInjector implements MembersInjector<DatabaseManager> {
  private final Provider<IDatabaseStats> statsProvider;
  private final Provider<Boolean> debugModeProvider;

  public DatabaseManager_MembersInjector(
      Provider<IDatabaseStats> statsProvider, Provider<Boolean> debugModeProvider) {
    this.statsProvider = statsProvider;
    this.debugModeProvider = debugModeProvider;
  }

  public static MembersInjector<DatabaseManager> create(
      Provider<IDatabaseStats> statsProvider, Provider<Boolean> debugModeProvider) {
    return new DatabaseManager_MembersInjector(statsProvider, debugModeProvider);
  }

  @Override
  public void injectMembers(DatabaseManager instance) {
    injectMDatabaseStats(instance, statsProvider.get());
    injectMDebugMode(instance, debugModeProvider.get());
  }

  public static void injectMDatabaseStats(DatabaseManager instance, IDatabaseStats mDatabaseStats) {
    instance.mDatabaseStats = mDatabaseStats;
  }

  public static void injectMDebugMode(DatabaseManager instance, boolean mDebugMode) {
    instance.mDebugMode = mDebugMode;
  }
}
