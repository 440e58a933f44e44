/*
 * Reports the last official day of the manager's active calendar as a single-value stream, and
 * reports 0 when no calendar is active.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * A {@link UseCase} for retrieving the number of days a user must claim daily login bonus
 * to receive the grand prize.
 */
public class GetDailyLoginBonusTotalDaysToGrandPrizeUseCase extends UseCase<Integer, Void> {
  private DailyLoginBonusManager mManager;

  @Inject
  public GetDailyLoginBonusTotalDaysToGrandPrizeUseCase(
      DailyLoginBonusManager dailyLoginBonusManager,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriptionScheduler,
      @Named("scheduler_observer") Scheduler observationScheduler) {
    super(memoryLeakMonitor, subscriptionScheduler, observationScheduler);
    mManager = dailyLoginBonusManager;
  }

  @Override
  public Observable<Integer> buildUseCaseObservable(Void params) {
    // The calendar is read when the observable is built, not when it is subscribed, so a late
    // subscriber sees the value from build time.
    DailyLoginBonusCalendarData calendar = mManager.getActiveCalendar();
    // A missing calendar maps to 0 instead of an error or an empty stream. This way every
    // subscriber receives exactly one value.
    if (calendar == null) {
      return Observable.just(0);
    }

    return Observable.just(calendar.lastOfficialDay());
  }
}
