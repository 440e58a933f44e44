/*
 * Dagger factory for GetCurrentUserMeldelixIdUseCase. get() calls provideInstance, which takes one
 * value from each provider and invokes the constructor. create builds the factory from providers,
 * and newGetCurrentUserMeldelixIdUseCase builds the use case from ready values. No instance is
 * kept, so each get() returns a new one.
 */
package com.meldelix.wwf3.user.domain;

import com.meldelix.wwf3.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCurrentUserMeldelixIdUseCase_Factory implements Factory<GetCurrentUserMeldelixIdUseCase> {
  public final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  public final Provider<Scheduler> subscriberSchedulerProvider;

  public final Provider<Scheduler> observerSchedulerProvider;

  /**
   * Listed last to match the constructor, where the user center follows the schedulers.
   */
  public final Provider<IUserCenter> userCenterProvider;

  public GetCurrentUserMeldelixIdUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider, Provider<IUserCenter> userCenterProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public GetCurrentUserMeldelixIdUseCase get() {
    // Shares the static construction path, so any change to constructor arguments needs updating
    // only in provideInstance.
    return provideInstance(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, userCenterProvider);
  }

  public static GetCurrentUserMeldelixIdUseCase_Factory create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider, Provider<IUserCenter> userCenterProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new GetCurrentUserMeldelixIdUseCase_Factory(memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, userCenterProvider);
  }

  public static GetCurrentUserMeldelixIdUseCase newGetCurrentUserMeldelixIdUseCase(
      MemoryLeakMonitor memoryLeakMonitor, Scheduler useCaseScheduler, Scheduler observerScheduler,
      IUserCenter userCenter) {
    // Bypasses providers for callers that already hold the dependencies.
    return new GetCurrentUserMeldelixIdUseCase(memoryLeakMonitor, useCaseScheduler, observerScheduler, userCenter);
  }

  public static GetCurrentUserMeldelixIdUseCase provideInstance(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider, Provider<IUserCenter> userCenterProvider) {
    // Order must be monitor, subscriber scheduler, observer scheduler, user center. Both
    // schedulers are of type Scheduler, so a swap compiles silently but changes threading.
    return new GetCurrentUserMeldelixIdUseCase(memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), userCenterProvider.get());
  }
}
