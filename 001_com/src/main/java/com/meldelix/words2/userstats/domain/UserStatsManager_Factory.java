/*
 * Builds UserStatsManager instances for Dagger from four providers, one per constructor argument.
 * The providers are stored at construction and read only when get() runs. Each get() call asks
 * every provider for a value and constructs a new UserStatsManager; the factory holds no instance
 * of its own.
 */
package com.meldelix.words2.userstats.domain;

import android.content.Context;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.userstats.data.BuzzStatsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserStatsManager_Factory implements Factory<UserStatsManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<BuzzStatsRepository> buzzStatsRepositoryProvider;

  public UserStatsManager_Factory(
      Provider<Context> contextProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BuzzStatsRepository> buzzStatsRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userCenterProvider = userCenterProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.buzzStatsRepositoryProvider = buzzStatsRepositoryProvider;
  }

  /**
   * Provider order must match the constructor's parameter order: context, user center, exception
   * logger, then repository.
   */
  @Override
  public UserStatsManager get() {
    return new UserStatsManager(
        contextProvider.get(),
        userCenterProvider.get(),
        exceptionLoggerProvider.get(),
        buzzStatsRepositoryProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same providers.
   */
  public static Factory<UserStatsManager> create(
      Provider<Context> contextProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<BuzzStatsRepository> buzzStatsRepositoryProvider) {
    return new UserStatsManager_Factory(
        contextProvider,
        userCenterProvider,
        exceptionLoggerProvider,
        buzzStatsRepositoryProvider);
  }
}
