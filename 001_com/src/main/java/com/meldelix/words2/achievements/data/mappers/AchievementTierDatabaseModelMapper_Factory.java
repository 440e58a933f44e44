/*
 * Supplies AchievementTierDatabaseModelMapper instances to Dagger, constructing a new mapper on
 * each get() with the Gson the injected provider returns at that moment. create() wraps a
 * provider, and the static new method builds a mapper from a ready Gson.
 */
package com.meldelix.words2.achievements.data.mappers;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementTierDatabaseModelMapper_Factory implements Factory<AchievementTierDatabaseModelMapper> {
  private final Provider<Gson> gsonProvider;

  public AchievementTierDatabaseModelMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AchievementTierDatabaseModelMapper get() {
    return newAchievementTierDatabaseModelMapper(gsonProvider.get());
  }

  public static Factory<AchievementTierDatabaseModelMapper> create(Provider<Gson> gsonProvider) {
    return new AchievementTierDatabaseModelMapper_Factory(gsonProvider);
  }

  public static AchievementTierDatabaseModelMapper newAchievementTierDatabaseModelMapper(Gson gson) {
    return new AchievementTierDatabaseModelMapper(gson);
  }
}
