/*
 * Hands out a new LeaderboardDataMapper on each get through a single enum instance, since the
 * mapper takes no dependencies.
 */
package com.meldelix.words2.leaderboard;

import dagger.internal.Factory;

public enum LeaderboardDataMapper_Factory implements Factory<LeaderboardDataMapper> {
  INSTANCE;

  @Override
  public final LeaderboardDataMapper get() {
    return new LeaderboardDataMapper();
  }

  public static Factory<LeaderboardDataMapper> create() {
    return INSTANCE;
  }
}
