/*
 * Supplies StatsManager instances through Dagger's Factory interface, taking the StatsRepository
 * from a stored provider; create is a static shortcut for the constructor.
 */
package com.meldelix.words2.stats.domain;

import com.meldelix.words2.stats.data.StatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatsManager_Factory implements Factory<StatsManager> {
  @Override
  public StatsManager get() {
    // No caching happens here, so each get call returns a new StatsManager.
    return new StatsManager(statsRepositoryProvider.get());
  }

  private final Provider<StatsRepository> statsRepositoryProvider;

  public StatsManager_Factory(Provider<StatsRepository> statsRepositoryProvider) {
    this.statsRepositoryProvider = statsRepositoryProvider;
  }

  public static Factory<StatsManager> create(Provider<StatsRepository> statsRepositoryProvider) {
    return new StatsManager_Factory(statsRepositoryProvider);
  }
}
