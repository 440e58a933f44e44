/*
 * Dagger factory that builds LeaderboardManager from a repository provider. Each get call creates
 * a new instance, so singleton sharing depends on how the component scopes it.
 */
package com.meldelix.words2.leaderboard.domain;

import com.meldelix.words2.leaderboard.data.LeaderboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardManager_Factory implements Factory<LeaderboardManager> {
  private final Provider<LeaderboardRepository> repositoryProvider;

  public LeaderboardManager_Factory(Provider<LeaderboardRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeaderboardManager get() {
    return new LeaderboardManager(repositoryProvider.get());
  }

  /**
   * Static helper that returns a new factory around the given provider.
   */
  public static Factory<LeaderboardManager> create(
      Provider<LeaderboardRepository> repositoryProvider) {
    return new LeaderboardManager_Factory(repositoryProvider);
  }
}
