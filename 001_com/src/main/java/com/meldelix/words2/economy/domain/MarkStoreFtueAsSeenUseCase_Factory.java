/*
 * Dagger factory for MarkStoreFtueAsSeenUseCase that keeps four providers. On each get it
 * constructs a new use case from one value of each, and create wraps the given providers in a new
 * factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkStoreFtueAsSeenUseCase_Factory implements Factory<MarkStoreFtueAsSeenUseCase> {
  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer providers share the Scheduler type, so only their order keeps them
   * apart; keep it the same in the fields, the constructor and get.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public MarkStoreFtueAsSeenUseCase_Factory(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final MarkStoreFtueAsSeenUseCase get() {
    // Order mirrors the use case constructor, with EconomyRepository first and the leak monitor
    // second, unlike GetUnseenPackageCountUseCase, which takes the monitor first.
    return new MarkStoreFtueAsSeenUseCase(
        economyRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static helper returning the factory typed as Factory.
   */
  public static Factory<MarkStoreFtueAsSeenUseCase> create(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new MarkStoreFtueAsSeenUseCase_Factory(
        economyRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
