/*
 * Builds GetIAPPurchaseFlowUseCase objects as a dagger Factory. Each get() calls its four
 * providers in constructor order and creates a new use case. The two Scheduler providers share a
 * type, so only their position keeps subscriber and observer schedulers apart. A static helper
 * also builds a use case directly from plain values.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetIAPPurchaseFlowUseCase_Factory implements Factory<GetIAPPurchaseFlowUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetIAPPurchaseFlowUseCase_Factory(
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
  public GetIAPPurchaseFlowUseCase get() {
    return new GetIAPPurchaseFlowUseCase(
        economyManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetIAPPurchaseFlowUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetIAPPurchaseFlowUseCase_Factory(economyManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /**
   * Public static helper that lets code outside this package reach the package-private constructor
   * with values it already holds, bypassing the providers entirely.
   */
  public static GetIAPPurchaseFlowUseCase newGetIAPPurchaseFlowUseCase(
      EconomyManager economyManager,
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscriberScheduler,
      Scheduler observerScheduler) {
    return new GetIAPPurchaseFlowUseCase(economyManager, memoryLeakMonitor, subscriberScheduler, observerScheduler);
  }
}
