/*
 * Dagger factory that builds GetMysteryBoxRewardTypeUseCase from four providers. Each get() call
 * asks every provider for a value and constructs a new use case. create() is a static shortcut to
 * the constructor.
 */
package com.meldelix.wwf3.mysterybox.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.GetNamedPackagesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetMysteryBoxRewardTypeUseCase_Factory implements Factory<GetMysteryBoxRewardTypeUseCase> {
  /**
   * Providers are stored as given and only read inside get(), so each provider's own scoping
   * decides whether the dependencies handed over are shared.
   */
  private final Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetMysteryBoxRewardTypeUseCase_Factory(
      Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.namedPackagesUseCaseProvider = namedPackagesUseCaseProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetMysteryBoxRewardTypeUseCase get() {
    // The two Scheduler providers are not interchangeable: the first fills the subscriber
    // scheduler parameter and the second the observer one, matching the use case constructor's
    // order.
    return new GetMysteryBoxRewardTypeUseCase(namedPackagesUseCaseProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetMysteryBoxRewardTypeUseCase> create(
      Provider<GetNamedPackagesUseCase> namedPackagesUseCaseProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Equivalent to calling the constructor directly, but the result is typed as the Factory
    // interface.
    return new GetMysteryBoxRewardTypeUseCase_Factory(namedPackagesUseCaseProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
