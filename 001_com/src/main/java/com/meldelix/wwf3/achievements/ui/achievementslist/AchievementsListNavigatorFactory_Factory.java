/*
 * Dagger factory for AchievementsListNavigatorFactory: create always returns one shared instance,
 * while each get builds a new AchievementsListNavigatorFactory.
 */
package com.meldelix.wwf3.achievements.ui.achievementslist;

import dagger.internal.Factory;

public final class AchievementsListNavigatorFactory_Factory implements Factory<AchievementsListNavigatorFactory> {
  private static final AchievementsListNavigatorFactory_Factory INSTANCE = new AchievementsListNavigatorFactory_Factory();  
  @Override
  public final AchievementsListNavigatorFactory get() {  
      return new AchievementsListNavigatorFactory();
  }

  public static Factory<AchievementsListNavigatorFactory> create() {    
    return INSTANCE;
  }
}
