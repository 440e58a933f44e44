/*
 * Creates SetHasSeenAchievementsFtueUseCase instances from four providers: a memory leak monitor,
 * two schedulers and the achievements repository. Each get() reads all four providers and
 * constructs a new use case, so this factory caches nothing. create wraps given providers in a new
 * factory without building a use case.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("unchecked")
public final class SetHasSeenAchievementsFtueUseCase_Factory implements Factory<SetHasSeenAchievementsFtueUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  /**
   * Fills the constructor parameter annotated "scheduler_observer"; both scheduler providers share
   * a type, so their positions alone decide which scheduler is which.
   */
  private final Provider<Scheduler> observerSchedulerProvider;
  /**
   * Supplies the repository that stores the game-list first-time flag.
   */
  private final Provider<AchievementsRepository> repositoryProvider;

  public SetHasSeenAchievementsFtueUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<AchievementsRepository> repositoryProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SetHasSeenAchievementsFtueUseCase get() {
    // The arguments follow the constructor's order: monitor, subscriber scheduler, observer
    // scheduler, repository.
    return new SetHasSeenAchievementsFtueUseCase(
        monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), repositoryProvider.get());
  }

  public static Factory<SetHasSeenAchievementsFtueUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<AchievementsRepository> repositoryProvider) {
    return new SetHasSeenAchievementsFtueUseCase_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, repositoryProvider);
  }
}
