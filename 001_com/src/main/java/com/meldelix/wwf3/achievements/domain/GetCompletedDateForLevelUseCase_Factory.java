/*
 * Builds GetCompletedDateForLevelUseCase instances behind Dagger's Factory interface, pulling one
 * value from each of four Providers on every get() call. The two Scheduler providers are kept
 * apart so that the subscriber scheduler and the observer scheduler reach the use case's
 * constructor in that order.
 */
package com.meldelix.wwf3.achievements.domain;

import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

public final class GetCompletedDateForLevelUseCase_Factory implements Factory<GetCompletedDateForLevelUseCase> {
  private final Provider<AchievementsManager> achievementsManagerProvider;

  private final Provider<MemoryLeakMonitor> memoryLeakMonitorProvider;

  private final Provider<Scheduler> subscriberSchedulerProvider;

  private final Provider<Scheduler> observerSchedulerProvider;

  public GetCompletedDateForLevelUseCase_Factory(
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<MemoryLeakMonitor> memoryLeakMonitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider) {
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.memoryLeakMonitorProvider = memoryLeakMonitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
  }

  @Override
  public final GetCompletedDateForLevelUseCase get() {
    // Each call asks every provider afresh, so whether the injected objects are shared or new
    // depends on how each provider is scoped. The argument order must match the use case
    // constructor exactly: both schedulers share one type, so swapping them would still compile
    // but would pass each to the wrong parameter.
    return new GetCompletedDateForLevelUseCase(achievementsManagerProvider.get(), memoryLeakMonitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get());
  }

  /**
   * Static entry point that only stores the given providers; none of them is called until get().
   */
  public static Factory<GetCompletedDateForLevelUseCase> create(Provider<AchievementsManager> achievementsManagerProvider, Provider<MemoryLeakMonitor> memoryLeakMonitorProvider, Provider<Scheduler> subscriberSchedulerProvider, Provider<Scheduler> observerSchedulerProvider) {
    return new GetCompletedDateForLevelUseCase_Factory(achievementsManagerProvider, memoryLeakMonitorProvider, subscriberSchedulerProvider, observerSchedulerProvider);
  }
}
