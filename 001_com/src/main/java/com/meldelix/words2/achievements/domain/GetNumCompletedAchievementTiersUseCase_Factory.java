/*
 * Creates GetNumCompletedAchievementTiersUseCase instances from four providers: a memory leak
 * monitor, two schedulers and the achievements repository. Every get() reads each provider once
 * and builds a new use case, so instances are not shared through this factory. create is the
 * static entry point that wraps given providers in a new factory.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("unchecked")
public final class GetNumCompletedAchievementTiersUseCase_Factory implements Factory<GetNumCompletedAchievementTiersUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  /**
   * Fills the constructor parameter annotated "scheduler_observer"; since both scheduler providers
   * have the same type, their positions decide which scheduler is which.
   */
  private final Provider<Scheduler> observerSchedulerProvider;
  /**
   * Supplies the repository that reports completed tiers.
   */
  private final Provider<AchievementsRepository> repositoryProvider;

  public GetNumCompletedAchievementTiersUseCase_Factory(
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
  public GetNumCompletedAchievementTiersUseCase get() {
    // Provider values are passed as monitor, subscriber scheduler, observer scheduler, repository,
    // matching the constructor.
    return new GetNumCompletedAchievementTiersUseCase(
        monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), repositoryProvider.get());
  }

  public static Factory<GetNumCompletedAchievementTiersUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<AchievementsRepository> repositoryProvider) {
    return new GetNumCompletedAchievementTiersUseCase_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, repositoryProvider);
  }
}
