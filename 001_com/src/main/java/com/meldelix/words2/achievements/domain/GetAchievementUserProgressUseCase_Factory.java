/*
 * Creates GetAchievementUserProgressUseCase instances from five providers: a memory leak monitor,
 * two schedulers, the user center and the achievements repository. get() asks every provider for a
 * value on each call and constructs a new use case, so each instance gets whatever its providers
 * return at that moment. The static create method is the other entry point and only stores the
 * providers in a new factory.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("unchecked")
public final class GetAchievementUserProgressUseCase_Factory implements Factory<GetAchievementUserProgressUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;
  /**
   * Supplies the scheduler for the constructor parameter annotated "scheduler_subscriber"; it has
   * the same type as the next field, so the two must not be swapped.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  /**
   * Supplies the user center that the use case reads the current user from.
   */
  private final Provider<Words2UserCenter> userCenterProvider;
  /**
   * Supplies the repository that resolves a user's level to its achievement level record.
   */
  private final Provider<AchievementsRepository> repositoryProvider;

  public GetAchievementUserProgressUseCase_Factory(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<AchievementsRepository> repositoryProvider) {
    this.monitorProvider = monitorProvider;
    this.subscriberSchedulerProvider = subscriberSchedulerProvider;
    this.observerSchedulerProvider = observerSchedulerProvider;
    this.userCenterProvider = userCenterProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAchievementUserProgressUseCase get() {
    // Arguments follow the constructor's order, with the monitor and both schedulers first and
    // then the user center and repository, matching the parent UseCase arguments before the use
    // case's own dependencies.
    return new GetAchievementUserProgressUseCase(
        monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), userCenterProvider.get(), repositoryProvider.get());
  }

  public static Factory<GetAchievementUserProgressUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<Words2UserCenter> userCenterProvider,
      Provider<AchievementsRepository> repositoryProvider) {
    // Performs no work beyond storing the providers; nothing is created until get() is called.
    return new GetAchievementUserProgressUseCase_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, userCenterProvider, repositoryProvider);
  }
}
