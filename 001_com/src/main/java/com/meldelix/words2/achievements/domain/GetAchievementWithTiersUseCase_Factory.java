/*
 * Creates GetAchievementWithTiersUseCase instances from four providers: a memory leak monitor, two
 * schedulers and the achievements repository. Every get() reads each provider once and constructs
 * a new use case, so this factory holds no instance of its own. create is a static shortcut that
 * stores the given providers in a new factory.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("unchecked")
public final class GetAchievementWithTiersUseCase_Factory implements Factory<GetAchievementWithTiersUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;
  /**
   * Fills the constructor parameter annotated "scheduler_subscriber"; it has the same type as the
   * observer provider, so the compiler will not catch an exchange of the two.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  /**
   * Supplies the repository that the use case asks for the achievement and its tiers.
   */
  private final Provider<AchievementsRepository> repositoryProvider;

  public GetAchievementWithTiersUseCase_Factory(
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
  public GetAchievementWithTiersUseCase get() {
    // Argument order must stay monitor, subscriber scheduler, observer scheduler, repository to
    // line up with the constructor.
    return new GetAchievementWithTiersUseCase(
        monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), repositoryProvider.get());
  }

  public static Factory<GetAchievementWithTiersUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<AchievementsRepository> repositoryProvider) {
    return new GetAchievementWithTiersUseCase_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, repositoryProvider);
  }
}
