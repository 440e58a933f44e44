/*
 * Builds GetCurrencySourceUseCase objects as a dagger Factory. It holds the repository, the memory
 * leak monitor and the two scheduler providers, and passes their values in constructor order.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds a GetCurrencySourceUseCase from four providers, one for each scheduler parameter.
 */
public final class GetCurrencySourceUseCase_Factory implements Factory<GetCurrencySourceUseCase> {
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  /**
   * Feeds the use case's scheduler_subscriber parameter. It shares a type with
   * observerSchedulerProvider, so a swap between them would still compile.
   */
  private final Provider<Scheduler> schedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetCurrencySourceUseCase_Factory(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.schedulerProvider = schedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetCurrencySourceUseCase get() {
    // Each get() calls all four providers and builds a new use case; nothing is cached, so any
    // sharing depends on the providers.
    return new GetCurrencySourceUseCase(
        economyRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        schedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetCurrencySourceUseCase> create(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetCurrencySourceUseCase_Factory(economyRepositoryProvider, memoryLeakMonitorProvider, schedulerProvider, observerSchedulerProvider);
  }
}
