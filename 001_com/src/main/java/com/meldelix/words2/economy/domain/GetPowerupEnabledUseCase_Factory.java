/*
 * Supplies GetPowerupEnabledUseCase instances from four stored providers. Each get() call creates
 * a new use case from fresh provider results.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPowerupEnabledUseCase_Factory
    implements Factory<GetPowerupEnabledUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  /**
   * The subscriber and observer scheduler providers share a type, so they are distinguished only
   * by position here and in the constructor.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetPowerupEnabledUseCase_Factory(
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
  public GetPowerupEnabledUseCase get() {
    // The leak monitor comes first here, matching the use case constructor, which differs from the
    // order used by several sibling use cases.
    return new GetPowerupEnabledUseCase(
        memoryLeakMonitorProvider.get(),
        economyManagerProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor; it takes the providers in the same order and returns
   * the factory typed as Factory.
   */
  public static Factory<GetPowerupEnabledUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EconomyManager> economyManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetPowerupEnabledUseCase_Factory(
        memoryLeakMonitorProvider,
        economyManagerProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
