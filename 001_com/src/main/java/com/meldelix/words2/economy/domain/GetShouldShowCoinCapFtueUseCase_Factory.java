/*
 * Supplies GetShouldShowCoinCapFtueUseCase instances from four stored providers. Each get() call
 * builds a new use case from fresh provider results.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetShouldShowCoinCapFtueUseCase_Factory
    implements Factory<GetShouldShowCoinCapFtueUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * This provider and the next share the Scheduler type, so only their position decides which
   * scheduler reaches which parameter.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetShouldShowCoinCapFtueUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.economyManagerProvider = economyManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetShouldShowCoinCapFtueUseCase get() {
    // The argument order follows the use case constructor: leak monitor, economy manager,
    // subscriber scheduler, observer scheduler.
    return new GetShouldShowCoinCapFtueUseCase(
        memoryLeakMonitorProvider.get(),
        economyManagerProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the providers in the same order and returns
   * the factory typed as Factory.
   */
  public static Factory<GetShouldShowCoinCapFtueUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetShouldShowCoinCapFtueUseCase_Factory(
        memoryLeakMonitorProvider,
        economyManagerProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
