/*
 * Dagger Factory for AchievementsUIUtils that shares one factory instance, while each get builds a
 * new AchievementsUIUtils.
 */
package com.meldelix.wwf3.achievements.domain;

import dagger.internal.Factory;

public final class AchievementsUIUtils_Factory implements Factory<AchievementsUIUtils> {
  private static final AchievementsUIUtils_Factory INSTANCE =
      new AchievementsUIUtils_Factory();

  @Override
  public AchievementsUIUtils get() {
    return new AchievementsUIUtils();
  }

  public static Factory<AchievementsUIUtils> create() {
    return INSTANCE;
  }
}
