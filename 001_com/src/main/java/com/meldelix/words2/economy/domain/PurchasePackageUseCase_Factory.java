/*
 * Dagger factory for PurchasePackageUseCase. It holds one provider per constructor argument and
 * builds a new use case from them on every get(). create returns a factory instance, and
 * newPurchasePackageUseCase calls the constructor directly with values already in hand.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class PurchasePackageUseCase_Factory
    implements Factory<PurchasePackageUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * The two Scheduler providers share a type, so only their position tells them apart. The
   * subscriber scheduler is the third argument and the observer scheduler the fourth, in the
   * constructor, in create and in get().
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public PurchasePackageUseCase_Factory(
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
  public PurchasePackageUseCase get() {
    // Each provider is asked for a value on every call, so whether dependencies are shared between
    // use cases depends on how the providers are scoped.
    return new PurchasePackageUseCase(
        economyManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<PurchasePackageUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new PurchasePackageUseCase_Factory(
        economyManagerProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }

  /** Proxies {@link PurchasePackageUseCase#PurchasePackageUseCase(EconomyManager, MemoryLeakMonitor, Scheduler, Scheduler)}. */
  public static PurchasePackageUseCase newPurchasePackageUseCase(
      EconomyManager economyManager,
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscriberScheduler,
      Scheduler observerScheduler) {
    return new PurchasePackageUseCase(
        economyManager, memoryLeakMonitor, subscriberScheduler, observerScheduler);
  }
}
