/*
 * Builds GetDailyGoalsChallengeUseCase objects for Dagger. The four stored providers are only read
 * inside get(), which creates a new use case on every call, and the static create() just wraps the
 * constructor.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetDailyGoalsChallengeUseCase_Factory implements Factory<GetDailyGoalsChallengeUseCase> {
  private final Provider<DailyGoalsManager> dailyGoalsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetDailyGoalsChallengeUseCase_Factory(Provider<DailyGoalsManager> dailyGoalsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.dailyGoalsManagerProvider = dailyGoalsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetDailyGoalsChallengeUseCase get() {
    // Arguments are evaluated left to right, so the manager is resolved before the monitor and the
    // two schedulers. If any provider throws, no use case is created.
    return new GetDailyGoalsChallengeUseCase(dailyGoalsManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  public static Factory<GetDailyGoalsChallengeUseCase> create(
      Provider<DailyGoalsManager> dailyGoalsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    // Keeps the same argument order as the constructor, including the subscriber-then-observer
    // order of the two scheduler providers.
    return new GetDailyGoalsChallengeUseCase_Factory(dailyGoalsManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
