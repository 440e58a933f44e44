/*
 * Supplies AchievementImageLoader instances to Dagger. It keeps one provider for each constructor
 * dependency, and on each get() it reads a value from every provider and calls the constructor.
 * The static create wraps a set of providers in a new factory. newAchievementImageLoader builds a
 * loader directly from ready values, with no providers involved.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.wwf3.Words2Application;
import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AchievementImageLoader_Factory implements Factory<AchievementImageLoader> {
  /**
   * The three provider fields match the loader constructor's parameters one to one and in the same
   * order.
   */
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Words2Application> applicationProvider;

  public AchievementImageLoader_Factory(
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The factory keeps no instance, so every call asks each provider again and returns a new
   * loader.
   */
  @Override
  public AchievementImageLoader get() {
    return new AchievementImageLoader(
        imageLoaderManagerProvider.get(),
        exceptionLoggerProvider.get(),
        applicationProvider.get());
  }

  public static Factory<AchievementImageLoader> create(
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Words2Application> applicationProvider) {
    return new AchievementImageLoader_Factory(
        imageLoaderManagerProvider, exceptionLoggerProvider, applicationProvider);
  }

  /**
   * Lets callers that already hold the dependencies build a loader without wrapping them in
   * providers.
   */
  public static AchievementImageLoader newAchievementImageLoader(
      ImageLoaderManager imageLoaderManager,
      ExceptionLogger exceptionLogger,
      Words2Application application) {
    return new AchievementImageLoader(imageLoaderManager, exceptionLogger, application);
  }
}
