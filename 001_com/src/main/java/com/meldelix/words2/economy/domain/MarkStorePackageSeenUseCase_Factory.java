/*
 * Dagger factory for MarkStorePackageSeenUseCase that holds four providers. Each get pulls one
 * value from every provider to construct a new use case, while create wraps the providers in a new
 * factory.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class MarkStorePackageSeenUseCase_Factory implements Factory<MarkStorePackageSeenUseCase> {
  private final Provider<EconomyRepository> economyRepositoryProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have type Scheduler, so only position separates them; subscriber must
   * stay ahead of observer.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public MarkStorePackageSeenUseCase_Factory(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.economyRepositoryProvider = economyRepositoryProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final MarkStorePackageSeenUseCase get() {
    // Order mirrors the constructor: EconomyRepository, leak monitor, subscriber scheduler,
    // observer scheduler. Repeated get calls share a dependency only if its provider returns the
    // same instance.
    return new MarkStorePackageSeenUseCase(
        economyRepositoryProvider.get(),
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static helper returning the factory typed as Factory.
   */
  public static Factory<MarkStorePackageSeenUseCase> create(
      Provider<EconomyRepository> economyRepositoryProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new MarkStorePackageSeenUseCase_Factory(
        economyRepositoryProvider,
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
