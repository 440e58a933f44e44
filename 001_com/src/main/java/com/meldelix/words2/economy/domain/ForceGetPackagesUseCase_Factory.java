/*
 * Builds ForceGetPackagesUseCase objects as a dagger Factory. Each get() pulls one value from each
 * of the five providers and constructs a new use case, and nothing is cached here.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class ForceGetPackagesUseCase_Factory implements Factory<ForceGetPackagesUseCase> {
  private final Provider<EconomyRepository> economyRepositoryProvider;
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;
  private final Provider<EventBus> eventBusProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public ForceGetPackagesUseCase_Factory(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.eventBusProvider = eventBusProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public ForceGetPackagesUseCase get() {
    return new ForceGetPackagesUseCase(
        economyRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        eventBusProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  public static Factory<ForceGetPackagesUseCase> create(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<EventBus> eventBusProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Argument order mirrors the constructor exactly, including the two scheduler providers of the
    // same type.
    return new ForceGetPackagesUseCase_Factory(economyRepositoryProvider, memoryLeakMonitorProvider, eventBusProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
