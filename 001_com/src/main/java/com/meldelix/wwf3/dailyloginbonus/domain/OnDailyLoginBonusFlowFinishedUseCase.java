/*
 * Exposes the manager's claimed-status stream as the result of this use case, so subscribers learn
 * whether the daily login bonus flow was claimed.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * A {@link UseCase} for listening to the claimed status of the DLB flow.
 */
public class OnDailyLoginBonusFlowFinishedUseCase extends UseCase<Boolean, Void> {
  private DailyLoginBonusManager mManager;

  @Inject
  public OnDailyLoginBonusFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriptionScheduler,
      @Named("scheduler_observer") Scheduler observationScheduler,
      DailyLoginBonusManager dailyLoginBonusManager) {
    super(memoryLeakMonitor, subscriptionScheduler, observationScheduler);
    mManager = dailyLoginBonusManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Void params) {
    // The manager's stream is passed through as is, so what it emits and whether it ever completes
    // are decided by the manager. The manager is asked for the stream at build time.
    return mManager.getClaimedStatusObservable();
  }
}
