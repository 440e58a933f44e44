/*
 * Supplies GetStoreCoinFtuePayoutUseCase instances from four stored providers. Each get() call
 * builds a new use case from fresh provider results.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetStoreCoinFtuePayoutUseCase_Factory
    implements Factory<GetStoreCoinFtuePayoutUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * This provider and the next share the Scheduler type, so only their position decides which
   * scheduler reaches which parameter.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetStoreCoinFtuePayoutUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetStoreCoinFtuePayoutUseCase get() {
    // The argument order follows the use case constructor: economy manager, leak monitor,
    // subscriber scheduler, observer scheduler.
    return new GetStoreCoinFtuePayoutUseCase(
        economyManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the providers in the same order and returns
   * the factory typed as Factory.
   */
  public static Factory<GetStoreCoinFtuePayoutUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetStoreCoinFtuePayoutUseCase_Factory(
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
