/*
 * Starts the daily login bonus reward collection flow through the manager when subscribed. The
 * stream completes with no items.
 */
package com.meldelix.wwf3.dailyloginbonus.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

/**
 * A {@link UseCase} for starting the DLB reward collection flow.
 */
public class StartDailyLoginBonusFlowUseCase extends UseCase<Void, Void> {
  private DailyLoginBonusManager mManager;

  @Inject
  public StartDailyLoginBonusFlowUseCase(MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriptionScheduler,
      @Named("scheduler_observer") Scheduler observationScheduler,
      DailyLoginBonusManager dailyLoginBonusManager) {
    super(memoryLeakMonitor, subscriptionScheduler, observationScheduler);
    mManager = dailyLoginBonusManager;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(Void params) {
    // Deferred, so the flow starts at subscription rather than when the observable is built. It
    // starts again for each further subscription.
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override
      public Observable<Void> call() {
        mManager.startRewardCollectionFlow();
        // Completing without items only tells subscribers that the start call returned. If that
        // call throws, defer routes the exception to onError instead.
        return Observable.empty();
      }
    });
  }
}
