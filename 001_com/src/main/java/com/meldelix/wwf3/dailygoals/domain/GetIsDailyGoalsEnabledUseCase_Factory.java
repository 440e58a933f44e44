/*
 * Builds GetIsDailyGoalsEnabledUseCase objects for Dagger. The four providers are stored untouched
 * and only read inside get(), which creates a new use case on every call, and create() just wraps
 * the constructor.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetIsDailyGoalsEnabledUseCase_Factory implements Factory<GetIsDailyGoalsEnabledUseCase> {
  private final Provider<DailyGoalsManager> dailyGoalsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetIsDailyGoalsEnabledUseCase_Factory(Provider<DailyGoalsManager> dailyGoalsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.dailyGoalsManagerProvider = dailyGoalsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetIsDailyGoalsEnabledUseCase get() {
    // Providers are called left to right, the manager first, and a new use case is created per
    // call. If any provider throws, nothing is constructed.
    return new GetIsDailyGoalsEnabledUseCase(dailyGoalsManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetIsDailyGoalsEnabledUseCase> create(
      Provider<DailyGoalsManager> dailyGoalsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Forwards the providers in the same order as the constructor, so the two scheduler providers
    // keep their subscriber-then-observer positions.
    return new GetIsDailyGoalsEnabledUseCase_Factory(dailyGoalsManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
