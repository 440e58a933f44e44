/*
 * Creates SetHasSeenAchievementCompletedFtueUseCase instances from four providers: a memory leak
 * monitor, two schedulers and the achievements manager. get() asks each provider for a value on
 * every call and constructs a new use case. create stores providers in a new factory and builds
 * nothing until get() runs.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("unchecked")
public final class SetHasSeenAchievementCompletedFtueUseCase_Factory implements Factory<SetHasSeenAchievementCompletedFtueUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  /**
   * Fills the constructor parameter annotated "scheduler_observer"; it has the same type as the
   * subscriber provider, so swapping the two would still compile.
   */
  private final Provider<Scheduler> observerSchedulerProvider;
  /**
   * Supplies the manager whose repository field the use case writes through.
   */
  private final Provider<AchievementsManager> managerProvider;

  public SetHasSeenAchievementCompletedFtueUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<AchievementsManager> managerProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SetHasSeenAchievementCompletedFtueUseCase get() {
    // The arguments are monitor, subscriber scheduler, observer scheduler, manager, which is the
    // order the constructor declares.
    return new SetHasSeenAchievementCompletedFtueUseCase(
        monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), managerProvider.get());
  }

  public static Factory<SetHasSeenAchievementCompletedFtueUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<AchievementsManager> managerProvider) {
    return new SetHasSeenAchievementCompletedFtueUseCase_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, managerProvider);
  }
}
