/*
 * Dagger Factory that keeps one Provider for each constructor argument of GetCurrentUserIdUseCase.
 * Each get pulls a value from every provider and builds a new use case, and nothing is cached
 * here.
 */
package com.meldelix.words2.user.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCurrentUserIdUseCase_Factory implements Factory<GetCurrentUserIdUseCase> {
  private final Provider<Words2UserCenter> userCenterProvider;

  private final Provider<MemoryLeakMonitor> monitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetCurrentUserIdUseCase_Factory(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    this.userCenterProvider = userCenterProvider;
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetCurrentUserIdUseCase get() {  
    // Argument order must match the constructor: user center, monitor, subscriber scheduler,
    // observer scheduler. Both scheduler providers have the same type, so swapping them would
    // still compile but would schedule subscription and observation on each other's scheduler.
    return new GetCurrentUserIdUseCase(
        userCenterProvider.get(), monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static counterpart of the constructor that returns the factory under its Factory interface.
   */
  public static Factory<GetCurrentUserIdUseCase> create(
      Provider<Words2UserCenter> userCenterProvider,
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {  
    return new GetCurrentUserIdUseCase_Factory(
        userCenterProvider, monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
