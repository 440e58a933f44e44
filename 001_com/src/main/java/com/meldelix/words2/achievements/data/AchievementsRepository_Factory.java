/*
 * Builds AchievementsRepository instances for Dagger by holding one Provider per constructor
 * dependency. get() asks every provider for an instance and hands the instances, by position, to
 * newAchievementsRepository, which calls the package-private constructor. create() is the static
 * entry point that wires the providers in. The factory keeps no instance of its own, so each get()
 * call constructs a new repository, and any reuse of one instance has to come from whatever wraps
 * this factory.
 */
package com.meldelix.words2.achievements.data;

import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelListMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementAndTierDatabaseModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementLevelsModelMapper;
import com.meldelix.words2.achievements.data.mappers.AchievementTierDatabaseModelMapper;
import com.meldelix.words2.achievements.domain.AchievementMapper;
import com.meldelix.words2.achievements.domain.AchievementWithTiersMapper;
import com.meldelix.words2.base.SystemTimeProvider;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementsRepository_Factory implements Factory<AchievementsRepository> {
  /**
   * Providers are stored, not called, at construction; none of them is asked for a value until
   * get() runs.
   */
  private final Provider<AchievementsProvider> achievementsProviderProvider;

  private final Provider<AchievementsStorageService> storageServiceProvider;

  private final Provider<AchievementDatabaseStorage> achievementDatabaseStorageProvider;

  private final Provider<AchievementTierDatabaseStorage> achievementTierStorageProvider;

  private final Provider<AchievementLevelsDatabaseStorage> achievementLevelsStorageProvider;

  private final Provider<AchievementAndTierDatabaseModelListMapper> achievementListMapperProvider;

  private final Provider<AchievementMapper> achievementMapperProvider;

  private final Provider<AchievementTierDatabaseModelMapper> achievementTierModelMapperProvider;

  private final Provider<AchievementWithTiersMapper> achievementWithTiersMapperProvider;

  private final Provider<AchievementLevelsModelMapper> achievementLevelsMapperProvider;

  private final Provider<AchievementAndTierDatabaseModelMapper> achievementAndTierModelMapperProvider;

  private final Provider<SystemTimeProvider> systemTimeProviderProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * Parameters follow the repository constructor's order, where tier storage comes before levels
   * storage, unlike the field order in the repository class.
   */
  public AchievementsRepository_Factory(
      Provider<AchievementsProvider> achievementsProviderProvider,
      Provider<AchievementsStorageService> storageServiceProvider,
      Provider<AchievementDatabaseStorage> achievementDatabaseStorageProvider,
      Provider<AchievementTierDatabaseStorage> achievementTierStorageProvider,
      Provider<AchievementLevelsDatabaseStorage> achievementLevelsStorageProvider,
      Provider<AchievementAndTierDatabaseModelListMapper> achievementListMapperProvider,
      Provider<AchievementMapper> achievementMapperProvider,
      Provider<AchievementTierDatabaseModelMapper> achievementTierModelMapperProvider,
      Provider<AchievementWithTiersMapper> achievementWithTiersMapperProvider,
      Provider<AchievementLevelsModelMapper> achievementLevelsMapperProvider,
      Provider<AchievementAndTierDatabaseModelMapper> achievementAndTierModelMapperProvider,
      Provider<SystemTimeProvider> systemTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.achievementsProviderProvider = achievementsProviderProvider;
    this.storageServiceProvider = storageServiceProvider;
    this.achievementDatabaseStorageProvider = achievementDatabaseStorageProvider;
    this.achievementTierStorageProvider = achievementTierStorageProvider;
    this.achievementLevelsStorageProvider = achievementLevelsStorageProvider;
    this.achievementListMapperProvider = achievementListMapperProvider;
    this.achievementMapperProvider = achievementMapperProvider;
    this.achievementTierModelMapperProvider = achievementTierModelMapperProvider;
    this.achievementWithTiersMapperProvider = achievementWithTiersMapperProvider;
    this.achievementLevelsMapperProvider = achievementLevelsMapperProvider;
    this.achievementAndTierModelMapperProvider = achievementAndTierModelMapperProvider;
    this.systemTimeProviderProvider = systemTimeProviderProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  /**
   * Every call returns a different repository, so state such as the relay and the
   * definitionsFetchRequested flag belongs to each instance separately.
   */
  @Override
  public AchievementsRepository get() {
    // Positions must match the constructor exactly. Most arguments have distinct types, so a swap
    // between them would not compile, but the second parameter of newAchievementsRepository is
    // typed Object, so only the cast there catches a wrong value, and only at run time.
    return newAchievementsRepository(
        achievementsProviderProvider.get(),
        storageServiceProvider.get(),
        achievementDatabaseStorageProvider.get(),
        achievementTierStorageProvider.get(),
        achievementLevelsStorageProvider.get(),
        achievementListMapperProvider.get(),
        achievementMapperProvider.get(),
        achievementTierModelMapperProvider.get(),
        achievementWithTiersMapperProvider.get(),
        achievementLevelsMapperProvider.get(),
        achievementAndTierModelMapperProvider.get(),
        systemTimeProviderProvider.get(),
        exceptionLoggerProvider.get());
  }

  /**
   * Adds nothing beyond the constructor call; the providers are passed through unchanged.
   */
  public static Factory<AchievementsRepository> create(
      Provider<AchievementsProvider> achievementsProviderProvider,
      Provider<AchievementsStorageService> storageServiceProvider,
      Provider<AchievementDatabaseStorage> achievementDatabaseStorageProvider,
      Provider<AchievementTierDatabaseStorage> achievementTierStorageProvider,
      Provider<AchievementLevelsDatabaseStorage> achievementLevelsStorageProvider,
      Provider<AchievementAndTierDatabaseModelListMapper> achievementListMapperProvider,
      Provider<AchievementMapper> achievementMapperProvider,
      Provider<AchievementTierDatabaseModelMapper> achievementTierModelMapperProvider,
      Provider<AchievementWithTiersMapper> achievementWithTiersMapperProvider,
      Provider<AchievementLevelsModelMapper> achievementLevelsMapperProvider,
      Provider<AchievementAndTierDatabaseModelMapper> achievementAndTierModelMapperProvider,
      Provider<SystemTimeProvider> systemTimeProviderProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new AchievementsRepository_Factory(
        achievementsProviderProvider,
        storageServiceProvider,
        achievementDatabaseStorageProvider,
        achievementTierStorageProvider,
        achievementLevelsStorageProvider,
        achievementListMapperProvider,
        achievementMapperProvider,
        achievementTierModelMapperProvider,
        achievementWithTiersMapperProvider,
        achievementLevelsMapperProvider,
        achievementAndTierModelMapperProvider,
        systemTimeProviderProvider,
        exceptionLoggerProvider);
  }

  /**
   * Static, so it builds a repository from ready instances without going through any providers.
   */
  public static AchievementsRepository newAchievementsRepository(
      AchievementsProvider achievementsProvider,
      Object storageService,
      AchievementDatabaseStorage achievementDatabaseStorage,
      AchievementTierDatabaseStorage achievementTierDatabaseStorage,
      AchievementLevelsDatabaseStorage achievementLevelsDatabaseStorage,
      AchievementAndTierDatabaseModelListMapper achievementListMapper,
      AchievementMapper achievementMapper,
      AchievementTierDatabaseModelMapper achievementTierModelMapper,
      AchievementWithTiersMapper achievementWithTiersMapper,
      AchievementLevelsModelMapper achievementLevelsModelMapper,
      AchievementAndTierDatabaseModelMapper achievementAndTierModelMapper,
      SystemTimeProvider systemTimeProvider,
      ExceptionLogger exceptionLogger) {
    // storageService is cast back to AchievementsStorageService here; passing any other type
    // compiles but throws ClassCastException when the repository is built.
    return new AchievementsRepository(
        achievementsProvider,
        (AchievementsStorageService) storageService,
        achievementDatabaseStorage,
        achievementTierDatabaseStorage,
        achievementLevelsDatabaseStorage,
        achievementListMapper,
        achievementMapper,
        achievementTierModelMapper,
        achievementWithTiersMapper,
        achievementLevelsModelMapper,
        achievementAndTierModelMapper,
        systemTimeProvider,
        exceptionLogger);
  }
}
