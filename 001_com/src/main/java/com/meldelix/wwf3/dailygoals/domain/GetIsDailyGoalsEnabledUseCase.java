/*
 * Wraps DailyGoalsManager.shouldShowDrawerCells() in a one-value Observable so the flag can travel
 * through the UseCase pipeline. The monitor and the schedulers only feed the superclass.
 */
package com.meldelix.wwf3.dailygoals.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Emits whether the daily goals drawer cells should be shown.
 */
public class GetIsDailyGoalsEnabledUseCase extends UseCase<Boolean, Void> {
  /**
   * Unlike the manager field in GetDailyGoalsChallengeUseCase, this field is neither private nor
   * final, so code in the same package can replace the manager after construction.
   */
  DailyGoalsManager dailyGoalsManager;

  @Inject
  public GetIsDailyGoalsEnabledUseCase(DailyGoalsManager dailyGoalsManager, MemoryLeakMonitor memoryLeakMonitor, @Named(value = "scheduler_subscriber") Scheduler subscriberScheduler, @Named(value = "scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.dailyGoalsManager = dailyGoalsManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Void argument) {
    // Observable.just captures its value immediately, so shouldShowDrawerCells() runs when the
    // observable is built, not when it is subscribed. Resubscribing to the same observable replays
    // that value instead of checking again.
    return Observable.just(dailyGoalsManager.shouldShowDrawerCells());
  }
}
