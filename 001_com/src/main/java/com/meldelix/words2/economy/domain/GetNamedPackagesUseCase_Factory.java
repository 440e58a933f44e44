/*
 * Builds GetNamedPackagesUseCase objects as a dagger Factory. Each get() calls its four providers
 * once, in constructor order, and returns a new use case. Two providers share the Scheduler type,
 * so only their positions keep the subscriber and observer schedulers from being swapped.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetNamedPackagesUseCase_Factory implements Factory<GetNamedPackagesUseCase> {
  private final Provider<EconomyManager> economyManagerProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetNamedPackagesUseCase_Factory(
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
  public GetNamedPackagesUseCase get() {
    return new GetNamedPackagesUseCase(
        economyManagerProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<GetNamedPackagesUseCase> create(
      Provider<EconomyManager> economyManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Takes the providers in the same order as the constructor and passes them on unchanged.
    return new GetNamedPackagesUseCase_Factory(economyManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
