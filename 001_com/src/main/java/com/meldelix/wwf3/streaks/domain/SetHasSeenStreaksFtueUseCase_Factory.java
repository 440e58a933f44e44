/*
 * Dagger factory that creates a SetHasSeenStreaksFtueUseCase from four providers. get() pulls a
 * fresh value from each provider and passes them in the order the use case constructor declares:
 * memory leak monitor, subscriber scheduler, observer scheduler, then repository. Each call
 * returns a new use case instance.
 */
package com.meldelix.wwf3.streaks.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.streaks.data.StreaksRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class SetHasSeenStreaksFtueUseCase_Factory implements Factory<SetHasSeenStreaksFtueUseCase> {
  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  /**
   * This provider has the same type as the subscriber scheduler provider, so only argument
   * position tells the two apart.
   */
  private final Provider<Scheduler> observerSchedulerProvider;

  private final Provider<StreaksRepository> streaksRepositoryProvider;

  public SetHasSeenStreaksFtueUseCase_Factory(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<StreaksRepository> streaksRepositoryProvider) {
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.streaksRepositoryProvider = streaksRepositoryProvider;
  }

  @Override
  public SetHasSeenStreaksFtueUseCase get() {
    return new SetHasSeenStreaksFtueUseCase(
        memoryLeakMonitorProvider.get(),
        subscriberSchedulerProvider.get(),
        observerSchedulerProvider.get(),
        streaksRepositoryProvider.get());
  }

  /**
   * Static creator, equivalent to calling the constructor with the same four providers.
   */
  public static Factory<SetHasSeenStreaksFtueUseCase> create(
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<StreaksRepository> streaksRepositoryProvider) {
    return new SetHasSeenStreaksFtueUseCase_Factory(
        memoryLeakMonitorProvider,
        subscriberSchedulerProvider,
        observerSchedulerProvider,
        streaksRepositoryProvider);
  }
}
