/*
 * Dagger factory for GetValidProductTypesUseCase. It keeps four providers and builds a new use
 * case from one value of each on every get call, while create wraps the providers in a new
 * factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetValidProductTypesUseCase_Factory implements Factory<GetValidProductTypesUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The subscriber and observer providers both yield Scheduler, so only their position keeps them
   * apart; keep subscriber first here and in the constructor call.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<EconomyManager> economyManagerProvider;

  public GetValidProductTypesUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.economyManagerProvider = economyManagerProvider;
  }

  @Override
  public final GetValidProductTypesUseCase get() {
    // Order matches the use case constructor: leak monitor, subscriber scheduler, observer
    // scheduler, then EconomyManager.
    return new GetValidProductTypesUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        economyManagerProvider.get());
  }

  /**
   * Static entry point that returns a new factory over the given providers, typed as Factory.
   */
  public static Factory<GetValidProductTypesUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<EconomyManager> economyManagerProvider) {
    return new GetValidProductTypesUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        economyManagerProvider);
  }
}
