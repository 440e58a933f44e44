/*
 * Dagger factory for IAPStartPurchaseUseCase. It holds four providers and builds a new use case
 * from one value of each on every get. It also offers two static entry points: create for a new
 * factory, and newIAPStartPurchaseUseCase for building directly from plain values.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class IAPStartPurchaseUseCase_Factory implements Factory<IAPStartPurchaseUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers yield Scheduler and are told apart only by position, subscriber
   * before observer.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public IAPStartPurchaseUseCase_Factory(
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
  public final IAPStartPurchaseUseCase get() {
    // Arguments follow the constructor order: EconomyManager first, then the leak monitor and the
    // two schedulers.
    return new IAPStartPurchaseUseCase(
        economyManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<IAPStartPurchaseUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new IAPStartPurchaseUseCase_Factory(
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }

  /**
   * Lets code in this package build the use case from already-resolved values, since the
   * constructor is not public. No provider is involved, so the caller chooses each dependency.
   */
  public static IAPStartPurchaseUseCase newIAPStartPurchaseUseCase(
      EconomyManager economyManager,
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscriberScheduler,
      Scheduler observerScheduler) {
    return new IAPStartPurchaseUseCase(
        economyManager, memoryLeakMonitor, subscriberScheduler, observerScheduler);
  }
}
