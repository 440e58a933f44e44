package com.meldelix.words2.stats.data;

import com.meldelix.wwf3.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
@javax.annotation.processing.Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://google.github.io/dagger"
)
public final class StatsRepository_Factory implements Factory<StatsRepository> {
  private final Provider<StatsProvider> statsProviderProvider;

  private final Provider<WFRivalryStatsCache> cacheProvider;

  private final Provider<WFRivalryStatsStorage> storageProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public StatsRepository_Factory(
      Provider<StatsProvider> statsProviderProvider,
      Provider<WFRivalryStatsCache> cacheProvider,
      Provider<WFRivalryStatsStorage> storageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.statsProviderProvider = statsProviderProvider;
    this.cacheProvider = cacheProvider;
    this.storageProvider = storageProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public StatsRepository get() {
    return new StatsRepository(
        statsProviderProvider.get(),
        cacheProvider.get(),
        storageProvider.get(),
        exceptionLoggerProvider.get());
  }

  public static Factory<StatsRepository> create(
      Provider<StatsProvider> statsProviderProvider,
      Provider<WFRivalryStatsCache> cacheProvider,
      Provider<WFRivalryStatsStorage> storageProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new StatsRepository_Factory(
        statsProviderProvider, cacheProvider, storageProvider, exceptionLoggerProvider);
  }
}
