/*
 * Records whether the on-claim animation has been seen by passing a Boolean to
 * W3DailyDripManager.setOnClaimAnimSeen, wrapped as a use case that emits no items.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class SetDailyDripOnClaimAnimSeenUseCase extends UseCase<Void, Boolean> {

  private W3DailyDripManager dailyDripManager;

  @Inject
  public SetDailyDripOnClaimAnimSeenUseCase(MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler,
      W3DailyDripManager dailyDripManager
      ) {

    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.dailyDripManager = dailyDripManager;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(final Boolean seen) {
    // defer delays setOnClaimAnimSeen until subscription and calls it again for each subscriber.
    // Observable.empty then completes without emitting anything.
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override
      public Observable<Void> call() {
        dailyDripManager.setOnClaimAnimSeen(seen);
        return Observable.empty();
      }
    });
  }

}
