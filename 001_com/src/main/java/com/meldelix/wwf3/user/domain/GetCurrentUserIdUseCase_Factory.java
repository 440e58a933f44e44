/*
 * Dagger factory for GetCurrentUserIdUseCase. get() delegates to provideInstance, which pulls one
 * value from each of the four providers and calls the constructor. create only wraps the
 * providers, and newGetCurrentUserIdUseCase builds from values the caller already holds. Nothing
 * is cached here, so each get() constructs a new use case.
 */
package com.meldelix.wwf3.user.domain;

import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCurrentUserIdUseCase_Factory implements Factory<GetCurrentUserIdUseCase> {
  public final Provider<Words2UserCenter> userCenterProvider;

  public final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  /**
   * Passed as the constructor's useCaseScheduler, the scheduler_subscriber binding.
   */
  public final Provider<Scheduler> subscriberSchedulerProvider;

  public final Provider<Scheduler> observerSchedulerProvider;

  public GetCurrentUserIdUseCase_Factory(Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.userCenterProvider = userCenterProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetCurrentUserIdUseCase get() {
    // Routes through the static method so that get() and direct static callers share one
    // construction path.
    return provideInstance(userCenterProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  public static GetCurrentUserIdUseCase_Factory create(Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetCurrentUserIdUseCase_Factory(userCenterProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /**
   * For callers that already hold the dependencies and need no providers.
   */
  public static GetCurrentUserIdUseCase newGetCurrentUserIdUseCase(Words2UserCenter userCenter,
      MemoryLeakMonitor memoryLeakMonitor, Scheduler useCaseScheduler, Scheduler observerScheduler) {
    return new GetCurrentUserIdUseCase(userCenter, memoryLeakMonitor, useCaseScheduler, observerScheduler);
  }

  public static GetCurrentUserIdUseCase provideInstance(
      Provider<Words2UserCenter> userCenterProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // The argument order must match the constructor: user center, monitor, subscriber scheduler,
    // observer scheduler. The two schedulers share a type, so swapping them would still compile.
    return new GetCurrentUserIdUseCase(userCenterProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }
}
