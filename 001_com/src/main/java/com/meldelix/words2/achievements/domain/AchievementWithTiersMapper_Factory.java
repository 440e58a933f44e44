/*
 * Builds AchievementWithTiersMapper instances for dependency injection: it keeps one provider for
 * each of the mapper's two constructor dependencies and passes their values to the mapper's
 * constructor on each get().
 */
package com.meldelix.words2.achievements.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementWithTiersMapper_Factory implements Factory<AchievementWithTiersMapper> {
  private final Provider<AchievementMapper> achievementMapperProvider;

  private final Provider<AchievementTierMapper> achievementTierMapperProvider;

  public AchievementWithTiersMapper_Factory(
      Provider<AchievementMapper> achievementMapperProvider, 
      Provider<AchievementTierMapper> achievementTierMapperProvider) {
    this.achievementMapperProvider = achievementMapperProvider;
    this.achievementTierMapperProvider = achievementTierMapperProvider;
  }

  /**
   * Resolves both providers at call time, so the mapper receives whatever instances those
   * providers hand out then.
   */
  @Override
  public AchievementWithTiersMapper get() {
    return new AchievementWithTiersMapper(achievementMapperProvider.get(), achievementTierMapperProvider.get());
  }

  /**
   * Only wraps the two providers; nothing is resolved until get() runs.
   */
  public static Factory<AchievementWithTiersMapper> create(
      Provider<AchievementMapper> achievementMapperProvider, 
      Provider<AchievementTierMapper> achievementTierMapperProvider) {
    return new AchievementWithTiersMapper_Factory(achievementMapperProvider, achievementTierMapperProvider);
  }
}
