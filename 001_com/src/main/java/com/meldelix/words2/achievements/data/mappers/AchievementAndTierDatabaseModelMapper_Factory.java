/*
 * Supplies AchievementAndTierDatabaseModelMapper instances to Dagger, building each one from a
 * tier mapper and a Gson taken from two injected providers. create() wraps the providers in a
 * factory, and the static new method builds a mapper from ready instances.
 */
package com.meldelix.words2.achievements.data.mappers;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementAndTierDatabaseModelMapper_Factory implements Factory<AchievementAndTierDatabaseModelMapper> {
  private final Provider<AchievementTierDatabaseModelMapper> tierMapperProvider;

  private final Provider<Gson> gsonProvider;

  public AchievementAndTierDatabaseModelMapper_Factory(Provider<AchievementTierDatabaseModelMapper> tierMapperProvider, Provider<Gson> gsonProvider) {
    this.tierMapperProvider = tierMapperProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public AchievementAndTierDatabaseModelMapper get() {
    // Both dependencies are fetched on each get(), so every call yields a new mapper.
    return newAchievementAndTierDatabaseModelMapper(tierMapperProvider.get(), gsonProvider.get());
  }

  public static Factory<AchievementAndTierDatabaseModelMapper> create(Provider<AchievementTierDatabaseModelMapper> tierMapperProvider, Provider<Gson> gsonProvider) {
    return new AchievementAndTierDatabaseModelMapper_Factory(tierMapperProvider, gsonProvider);
  }

  public static AchievementAndTierDatabaseModelMapper newAchievementAndTierDatabaseModelMapper(AchievementTierDatabaseModelMapper tierMapper, Gson gson) {
    return new AchievementAndTierDatabaseModelMapper(tierMapper, gson);
  }
}
