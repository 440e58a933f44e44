/*
 * Exposes the daily goals challenge as a UseCase by handing off to
 * DailyGoalsManager.getUpdatedDailyGoalsChallenge(). The memory-leak monitor and the two named
 * schedulers are only forwarded to the UseCase superclass.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetDailyGoalsChallengeUseCase extends UseCase<DailyGoalsChallengeController, Void> {
  private final DailyGoalsManager dailyGoalsManager;

  @Inject
  public GetDailyGoalsChallengeUseCase(DailyGoalsManager dailyGoalsManager, MemoryLeakMonitor memoryLeakMonitor, @Named(value = "scheduler_subscriber") Scheduler subscriberScheduler, @Named(value = "scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.dailyGoalsManager = dailyGoalsManager;
  }

  @Override
  public Observable<DailyGoalsChallengeController> buildUseCaseObservable(Void argument) {
    // The Void argument is ignored. Each build asks the manager for a new observable rather than
    // reusing one stored here.
    return this.dailyGoalsManager.getUpdatedDailyGoalsChallenge();
  }
}
