/*
 * Dagger Factory for the account-id use case. get pulls one value from each provider and calls the
 * package-private constructor, which this factory can reach because both share a package. create
 * wraps a set of providers in a new factory. newGetCurrentUserMeldelixIdUseCase builds a use case
 * straight from ready values and skips the providers.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

/**
 * Dagger factory for GetCurrentUserMeldelixIdUseCase; the user center comes last, matching the
 * constructor.
 */
public final class GetCurrentUserMeldelixIdUseCase_Factory implements Factory<GetCurrentUserMeldelixIdUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<IUserCenter> userCenterProvider;

  public GetCurrentUserMeldelixIdUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<IUserCenter> userCenterProvider) {  
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public final GetCurrentUserMeldelixIdUseCase get() {  
    // Every provider is asked again on each call, so each get builds a new use case. The two
    // scheduler providers share a type, so only their position keeps subscriber and observer
    // apart.
    return new GetCurrentUserMeldelixIdUseCase(
        monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), userCenterProvider.get());
  }

  public static Factory<GetCurrentUserMeldelixIdUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<IUserCenter> userCenterProvider) {  
    return new GetCurrentUserMeldelixIdUseCase_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, userCenterProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold each dependency and want a single
   * instance.
   */
  public static GetCurrentUserMeldelixIdUseCase newGetCurrentUserMeldelixIdUseCase(MemoryLeakMonitor monitor, Scheduler subscriberScheduler, Scheduler observerScheduler, IUserCenter userCenter) {  
    return new GetCurrentUserMeldelixIdUseCase(monitor, subscriberScheduler, observerScheduler, userCenter);
  }
}
