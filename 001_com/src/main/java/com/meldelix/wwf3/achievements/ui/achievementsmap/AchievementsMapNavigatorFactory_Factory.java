/*
 * Dagger factory for the stateless navigator factory. create always returns the one shared
 * INSTANCE, while each get() builds a new AchievementsMapNavigatorFactory.
 */
package com.meldelix.wwf3.achievements.ui.achievementsmap;

import dagger.internal.Factory;

public final class AchievementsMapNavigatorFactory_Factory
    implements Factory<AchievementsMapNavigatorFactory> {
  private static final AchievementsMapNavigatorFactory_Factory INSTANCE =
      new AchievementsMapNavigatorFactory_Factory();

  @Override
  public final AchievementsMapNavigatorFactory get() {
    return new AchievementsMapNavigatorFactory();
  }

  public static Factory<AchievementsMapNavigatorFactory> create() {
    return INSTANCE;
  }
}
