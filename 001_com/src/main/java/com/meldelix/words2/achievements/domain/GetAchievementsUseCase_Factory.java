/*
 * Creates GetAchievementsUseCase instances from four providers: a memory leak monitor, two
 * schedulers and the achievements repository. get() reads every provider on each call and builds a
 * new use case, so no instance is kept. create stores providers in a new factory. The static
 * constructor proxy gives callers outside the package access to the use case's package-private
 * constructor.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.achievements.data.AchievementsRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("unchecked")
public final class GetAchievementsUseCase_Factory implements Factory<GetAchievementsUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;
  /**
   * Bound to the constructor parameter annotated "scheduler_subscriber"; because it shares its
   * type with the observer provider, only the argument position tells the two apart.
   */
  private final Provider<Scheduler> subscriberSchedulerProvider;
  private final Provider<Scheduler> observerSchedulerProvider;
  /**
   * Supplies the repository whose achievement list the use case returns.
   */
  private final Provider<AchievementsRepository> repositoryProvider;

  public GetAchievementsUseCase_Factory(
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
  public GetAchievementsUseCase get() {
    // Builds a new use case on every call, passing the provider values in the order monitor,
    // subscriber scheduler, observer scheduler, repository.
    return new GetAchievementsUseCase(
        monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), repositoryProvider.get());
  }

  public static Factory<GetAchievementsUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<AchievementsRepository> repositoryProvider) {
    return new GetAchievementsUseCase_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, repositoryProvider);
  }

  /**
   * Proxies to {@link GetAchievementsUseCase}'s constructor
   */
  public static GetAchievementsUseCase newGetAchievementsUseCase(
      MemoryLeakMonitor memoryLeakMonitor,
      Scheduler uiSubscriberThread,
      Scheduler mainThread,
      AchievementsRepository repository) {
    // Uses already resolved values instead of providers, so it can build a use case outside the
    // dependency graph.
    return new GetAchievementsUseCase(memoryLeakMonitor, uiSubscriberThread, mainThread, repository);
  }
}
