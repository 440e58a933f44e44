package com.meldelix.wwf3.achievements.ui.AchievementCompletedFTUE;

import dagger.internal.Factory;

/**
 * Supplies AchievementCompletedFtueNavigatorFactory instances to the injection graph. The factory
 * object holds no state, so a single shared INSTANCE serves every caller, while each get() returns
 * a fresh navigator factory.
 */
public final class AchievementCompletedFtueNavigatorFactory_Factory implements Factory<AchievementCompletedFtueNavigatorFactory> {
  private static final AchievementCompletedFtueNavigatorFactory_Factory INSTANCE = new AchievementCompletedFtueNavigatorFactory_Factory();

  @Override
  public AchievementCompletedFtueNavigatorFactory get() {  
    return new AchievementCompletedFtueNavigatorFactory();
  }

  public static Factory<AchievementCompletedFtueNavigatorFactory> create() {  
    return INSTANCE;
  }
}
