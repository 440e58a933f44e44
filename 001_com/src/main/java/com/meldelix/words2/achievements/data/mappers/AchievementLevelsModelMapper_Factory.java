/*
 * Supplies AchievementLevelsModelMapper instances to Dagger. The mapper has no dependencies, so
 * one shared factory instance serves every caller, while get() still builds a new mapper each
 * time.
 */
package com.meldelix.words2.achievements.data.mappers;

import dagger.internal.Factory;

public final class AchievementLevelsModelMapper_Factory implements Factory<AchievementLevelsModelMapper> {
  private static final AchievementLevelsModelMapper_Factory INSTANCE = new AchievementLevelsModelMapper_Factory();

  @Override
  public AchievementLevelsModelMapper get() {
    return newAchievementLevelsModelMapper();
  }

  public static Factory<AchievementLevelsModelMapper> create() {
    return INSTANCE;
  }

  public static AchievementLevelsModelMapper newAchievementLevelsModelMapper() {
    return new AchievementLevelsModelMapper();
  }
}
