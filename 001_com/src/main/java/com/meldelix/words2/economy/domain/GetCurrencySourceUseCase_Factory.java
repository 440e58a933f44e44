package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Builds a GetCurrencySourceUseCase from three providers; one scheduler provider serves both
 * scheduler parameters.
 */
public final class GetCurrencySourceUseCase_Factory implements Factory<GetCurrencySourceUseCase> {
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<Scheduler> schedulerProvider;

  public GetCurrencySourceUseCase_Factory(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerProvider) {
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public GetCurrencySourceUseCase get() {
    // schedulerProvider is asked twice, once for each scheduler parameter; both get the same
    // binding.
    return new GetCurrencySourceUseCase(
        economyRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        schedulerProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Static entry point taking the single scheduler provider used for both schedulers.
   */
  public static Factory<GetCurrencySourceUseCase> create(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> schedulerProvider) {
    return new GetCurrencySourceUseCase_Factory(economyRepositoryProvider, memoryLeakMonitorProvider, schedulerProvider);
  }
}
