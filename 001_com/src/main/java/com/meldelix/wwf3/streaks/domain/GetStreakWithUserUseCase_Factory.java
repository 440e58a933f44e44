/*
 * Dagger factory that creates a GetStreakWithUserUseCase, drawing a fresh value from each of its
 * four providers on every get() call. Its argument order follows that use case's constructor,
 * where the streak manager comes second, ahead of the two schedulers.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetStreakWithUserUseCase_Factory implements Factory<GetStreakWithUserUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<StreaksManager> streaksManagerProvider;

  /**
   * Both scheduler providers have the same type, so the constructor and get() rely on position
   * alone to keep subscriber and observer apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetStreakWithUserUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<StreaksManager> streaksManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.streaksManagerProvider = streaksManagerProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public GetStreakWithUserUseCase get() {
    return new GetStreakWithUserUseCase(
        memoryLeakMonitorProvider.get(),
        streaksManagerProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get());
  }

  /**
   * Static creator, equivalent to calling the constructor with the same four providers.
   */
  public static Factory<GetStreakWithUserUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<StreaksManager> streaksManagerProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    return new GetStreakWithUserUseCase_Factory(
        memoryLeakMonitorProvider,
        streaksManagerProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider);
  }
}
