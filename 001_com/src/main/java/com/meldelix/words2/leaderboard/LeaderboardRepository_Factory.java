/*
 * Builds a LeaderboardRepository for Dagger by resolving the WFLeaderboardProvider provider on
 * each get.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.wfframework.network.leaderboard.WFLeaderboardProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardRepository_Factory implements Factory<LeaderboardRepository> {
  private final Provider<WFLeaderboardProvider> providerProvider;

  public LeaderboardRepository_Factory(Provider<WFLeaderboardProvider> providerProvider) {
    assert providerProvider != null;
    this.providerProvider = providerProvider;
  }

  @Override
  public final LeaderboardRepository get() {
    // Each call yields a new repository with its own empty caches unless the component scopes the
    // binding.
    return new LeaderboardRepository(providerProvider.get());
  }

  public static Factory<LeaderboardRepository> create(Provider<WFLeaderboardProvider> providerProvider) {
    return new LeaderboardRepository_Factory(providerProvider);
  }
}
