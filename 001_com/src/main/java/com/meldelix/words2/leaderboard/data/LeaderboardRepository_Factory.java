/*
 * Builds a LeaderboardRepository from a provider of WFLeaderboardProvider. get constructs a new
 * repository on every call and asks the provider for its argument each time, so sharing one
 * instance relies on the caller keeping the result.
 */
package com.meldelix.words2.leaderboard.data;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardRepository_Factory implements Factory<LeaderboardRepository> {
  private final Provider<WFLeaderboardProvider> wfLeaderboardProvider;

  public LeaderboardRepository_Factory(
      Provider<WFLeaderboardProvider> wfLeaderboardProviderProvider) {
    this.wfLeaderboardProvider = wfLeaderboardProviderProvider;
  }

  @Override
  public LeaderboardRepository get() {
    return new LeaderboardRepository(wfLeaderboardProvider.get());
  }

  /**
   * Static entry point that wraps the given provider in a new factory.
   */
  public static Factory<LeaderboardRepository> create(
      Provider<WFLeaderboardProvider> wfLeaderboardProviderProvider) {
    return new LeaderboardRepository_Factory(wfLeaderboardProviderProvider);
  }
}
