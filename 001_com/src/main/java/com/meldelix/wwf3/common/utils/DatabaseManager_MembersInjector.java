/*
 * Fills a DatabaseManager's stats and debugMode fields from Dagger providers, replacing whatever
 * the constructor stored. injectMembers asks each provider for one value per call, and the static
 * inject methods each set a single field directly.
 */
package com.meldelix.wwf3.common.utils;
import com.meldelix.words2.common.utils.IDatabaseStats;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DatabaseManager_MembersInjector implements MembersInjector<DatabaseManager> {
  public final Provider<IDatabaseStats> statsProvider;

  public final Provider<Boolean> debugModeProvider;

  public DatabaseManager_MembersInjector(Provider<IDatabaseStats> statsProvider,
      Provider<Boolean> debugModeProvider) {
    this.statsProvider = statsProvider;
    this.debugModeProvider = debugModeProvider;
  }

  public static MembersInjector<DatabaseManager> create(Provider<IDatabaseStats> statsProvider, Provider<Boolean> debugModeProvider) {
    return new DatabaseManager_MembersInjector(statsProvider, debugModeProvider);
  }

  @Override
  public void injectMembers(DatabaseManager instance) {
    injectMDatabaseStats(instance, statsProvider.get());
    // booleanValue unboxes the provided value, so a provider returning null throws
    // NullPointerException after stats has already been replaced.
    injectMDebugMode(instance, debugModeProvider.get().booleanValue());
  }

  public static void injectMDatabaseStats(DatabaseManager instance, IDatabaseStats stats) {
    instance.stats = stats;
  }

  public static void injectMDebugMode(DatabaseManager instance, boolean debugMode) {
    instance.debugMode = debugMode;
  }
}
