/*
 * Creates GetLevelXpGoalUseCase instances from four providers: a memory leak monitor, two
 * schedulers and the achievements manager. Each get() reads all four providers and constructs a
 * new use case. The static create method only stores providers in a new factory.
 */
package com.meldelix.words2.achievements.domain;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

import rx.Scheduler;

@SuppressWarnings("unchecked")
public final class GetLevelXpGoalUseCase_Factory implements Factory<GetLevelXpGoalUseCase> {
  private final Provider<MemoryLeakMonitor> monitorProvider;
  private final Provider<Scheduler> subscriberSchedulerProvider;
  /**
   * Fills the constructor parameter annotated "scheduler_observer"; it shares its type with the
   * subscriber provider, so their argument order matters.
   */
  private final Provider<Scheduler> observerSchedulerProvider;
  /**
   * Supplies the manager that the use case asks for level XP goals.
   */
  private final Provider<AchievementsManager> managerProvider;

  public GetLevelXpGoalUseCase_Factory(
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
  public GetLevelXpGoalUseCase get() {
    // The call passes the monitor, the two schedulers and then the manager, which is the
    // constructor's parameter order.
    return new GetLevelXpGoalUseCase(
        monitorProvider.get(), subscriberSchedulerProvider.get(), observerSchedulerProvider.get(), managerProvider.get());
  }

  public static Factory<GetLevelXpGoalUseCase> create(
      Provider<MemoryLeakMonitor> monitorProvider,
      Provider<Scheduler> subscriberSchedulerProvider,
      Provider<Scheduler> observerSchedulerProvider,
      Provider<AchievementsManager> managerProvider) {
    return new GetLevelXpGoalUseCase_Factory(
        monitorProvider, subscriberSchedulerProvider, observerSchedulerProvider, managerProvider);
  }
}
