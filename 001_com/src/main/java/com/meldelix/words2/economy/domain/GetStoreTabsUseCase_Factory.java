/*
 * Dagger factory that builds a GetStoreTabsUseCase from four providers, one per constructor
 * argument. get reads each provider again on every call and constructs a new use case, so nothing
 * is cached here. create is a static shortcut that wraps the given providers in a new factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetStoreTabsUseCase_Factory implements Factory<GetStoreTabsUseCase> {
  private final Provider<GetStorePackagesForTabUseCase> packagesForTabProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetStoreTabsUseCase_Factory(
      Provider<GetStorePackagesForTabUseCase> packagesForTabProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.packagesForTabProvider = packagesForTabProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetStoreTabsUseCase get() {
    // Provider order must match the constructor's parameter order: packages use case, leak
    // monitor, subscriber scheduler, then observer scheduler. Both schedulers share a type, so
    // swapping them would still compile but reverse their roles.
    return new GetStoreTabsUseCase(
        packagesForTabProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Returns the new factory typed only as the Factory interface.
   */
  public static Factory<GetStoreTabsUseCase> create(
      Provider<GetStorePackagesForTabUseCase> packagesForTabProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetStoreTabsUseCase_Factory(
        packagesForTabProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
