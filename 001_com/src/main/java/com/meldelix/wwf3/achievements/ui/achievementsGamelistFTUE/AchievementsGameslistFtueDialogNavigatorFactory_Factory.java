/*
 * Dagger factory for the navigator factory, which has no dependencies.
 */
package com.meldelix.wwf3.achievements.ui.achievementsGamelistFTUE;

import dagger.internal.Factory;

public final class AchievementsGameslistFtueDialogNavigatorFactory_Factory implements Factory<AchievementsGameslistFtueDialogNavigatorFactory> {
  /**
   * The factory holds no state, so create always returns this one shared instance. get still
   * builds a new navigator factory on each call.
   */
  private static final AchievementsGameslistFtueDialogNavigatorFactory_Factory INSTANCE = new AchievementsGameslistFtueDialogNavigatorFactory_Factory();

  @Override
  public final AchievementsGameslistFtueDialogNavigatorFactory get() {
    return new AchievementsGameslistFtueDialogNavigatorFactory();
  }

  public static Factory<AchievementsGameslistFtueDialogNavigatorFactory> create() {
    return INSTANCE;
  }
}
