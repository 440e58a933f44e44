/*
 * Supplies AchievementAndTierDatabaseModelListMapper instances to Dagger, wiring each one with a
 * per-achievement mapper taken from the injected provider. create() wraps a provider in a factory,
 * and the static new method builds a list mapper directly from an existing mapper.
 */
package com.meldelix.words2.achievements.data.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementAndTierDatabaseModelListMapper_Factory implements Factory<AchievementAndTierDatabaseModelListMapper> {
  private final Provider<AchievementAndTierDatabaseModelMapper> mapperProvider;

  public AchievementAndTierDatabaseModelListMapper_Factory(Provider<AchievementAndTierDatabaseModelMapper> mapperProvider) {
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AchievementAndTierDatabaseModelListMapper get() {
    // A fresh list mapper is built on every call, and no instance is cached here.
    return newAchievementAndTierDatabaseModelListMapper(mapperProvider.get());
  }

  public static Factory<AchievementAndTierDatabaseModelListMapper> create(Provider<AchievementAndTierDatabaseModelMapper> mapperProvider) {
    return new AchievementAndTierDatabaseModelListMapper_Factory(mapperProvider);
  }

  public static AchievementAndTierDatabaseModelListMapper newAchievementAndTierDatabaseModelListMapper(AchievementAndTierDatabaseModelMapper mapper) {
    return new AchievementAndTierDatabaseModelListMapper(mapper);
  }
}
