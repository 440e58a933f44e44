/*
 * Supplies GetPackagesUseCase instances from five stored providers, building a new use case on
 * each get() call. A second static path, newGetPackagesUseCase, builds one straight from
 * ready-made values with no providers involved.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.store.ui.StoreItemPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetPackagesUseCase_Factory implements Factory<GetPackagesUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;

  private final Provider<StoreItemPresenterFactory> presenterFactoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Same type as the next field; their order in the constructor and in get() decides which
   * scheduler reaches which named parameter.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetPackagesUseCase_Factory(
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyManagerProvider = economyManagerProvider;
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetPackagesUseCase get() {
    // Each provider is queried afresh on every call, in the exact order of the GetPackagesUseCase
    // constructor parameters.
    return new GetPackagesUseCase(
        economyManagerProvider.get(),
        presenterFactoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Wraps the five providers in a new factory and exposes it only through the Factory interface.
   */
  public static Factory<GetPackagesUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<StoreItemPresenterFactory> presenterFactoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetPackagesUseCase_Factory(
        economyManagerProvider,
        presenterFactoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }

  /**
   * The GetPackagesUseCase constructor is package-private, so this public static method lets code
   * outside the package build one from values it already holds. The parameter order is the same as
   * the constructor's.
   */
  public static GetPackagesUseCase newGetPackagesUseCase(
      EconomyManager economyManager,
      StoreItemPresenterFactory presenterFactory,
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler subscriberScheduler,
      Scheduler observerScheduler) {
    return new GetPackagesUseCase(
        economyManager,
        presenterFactory,
        memoryLeakMonitor,
        subscriberScheduler,
        observerScheduler);
  }
}
