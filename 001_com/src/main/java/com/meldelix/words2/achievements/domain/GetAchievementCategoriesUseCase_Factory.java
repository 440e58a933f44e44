/*
 * Creates GetAchievementCategoriesUseCase instances for the dependency graph from three providers:
 * a memory leak monitor and two schedulers. Each get() asks all three providers for a value and
 * builds a new use case, so nothing is cached here. create wraps the providers in a new factory.
 * The static constructor proxy gives callers outside the package a way to reach the use case's
 * package-private constructor.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("unchecked")
public final class GetAchievementCategoriesUseCase_Factory implements Factory<GetAchievementCategoriesUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;
  /**
   * Feeds the constructor's second parameter, the one annotated "scheduler_subscriber"; both
   * scheduler providers have the same type, so swapping them would compile and silently swap the
   * schedulers.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;

  public GetAchievementCategoriesUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  /**
   * The provider values are passed in the constructor's parameter order: monitor, subscriber
   * scheduler, observer scheduler.
   */
  @Override
  public GetAchievementCategoriesUseCase get() {
    return new GetAchievementCategoriesUseCase(
        monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetAchievementCategoriesUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetAchievementCategoriesUseCase_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }

  /**
   * Proxies to {@link GetAchievementCategoriesUseCase}'s constructor
   */
  public static GetAchievementCategoriesUseCase newGetAchievementCategoriesUseCase(
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler uiSubscriberThread,
      Scheduler mainThread) {
    // Builds the use case directly from ready values without going through any provider.
    return new GetAchievementCategoriesUseCase(memoryLeakMonitor, uiSubscriberThread, mainThread);
  }
}
