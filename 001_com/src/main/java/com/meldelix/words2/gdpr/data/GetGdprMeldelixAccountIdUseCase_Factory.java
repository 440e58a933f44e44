/*
 * Supplies GetGdprMeldelixAccountIdUseCase instances to Dagger. The constructor stores five
 * providers, and each get() reads one value from every provider and passes them by position to the
 * use case constructor. The static create() lets a component obtain the factory without calling
 * the constructor itself.
 */
package com.meldelix.words2.gdpr.data;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.IUserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Dagger factory that builds a new GetGdprMeldelixAccountIdUseCase on every get() call. Any scoping
 * or caching comes from the component that wraps it, not from this class.
 */
public final class GetGdprMeldelixAccountIdUseCase_Factory implements Factory<GetGdprMeldelixAccountIdUseCase> {
  /**
   * Each provider is read on every get(), so the new use case receives whatever that provider
   * returns at that moment, whether a shared or a fresh object.
   */
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Both scheduler providers have the same type, so only the argument order in get() keeps the
   * subscribe and observe schedulers apart; swapping them would still compile.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  private final Provider<GdprRepository> gdprRepositoryProvider;

  public GetGdprMeldelixAccountIdUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<GdprRepository> gdprRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.userCenterProvider = userCenterProvider;
    this.gdprRepositoryProvider = gdprRepositoryProvider;
  }

  @Override
  public GetGdprMeldelixAccountIdUseCase get() {
    // Arguments follow the use case constructor's order: leak monitor, subscribe scheduler,
    // observe scheduler, user center, repository.
    return new GetGdprMeldelixAccountIdUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        userCenterProvider.get(),
        gdprRepositoryProvider.get());
  }

  /**
   * Only wraps the providers; nothing is resolved until get() is called.
   */
  public static Factory<GetGdprMeldelixAccountIdUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<IUserCenter> userCenterProvider,
      Provider<GdprRepository> gdprRepositoryProvider) {
    return new GetGdprMeldelixAccountIdUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        userCenterProvider,
        gdprRepositoryProvider);
  }
}
