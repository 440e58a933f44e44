/*
 * Passes a flow-finished flag to W3DailyDripManager.onFlowFinished, wrapped as a use case whose
 * observable emits no items. The signatures show the Boolean type argument is the call parameter
 * and Void is the emitted item type.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class DailyDripFlowFinishedUseCase extends UseCase<Void, Boolean> {

  private W3DailyDripManager dailyDripManager;

  @Inject
  public DailyDripFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler,
      W3DailyDripManager dailyDripManager
      ) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.dailyDripManager = dailyDripManager;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(final Boolean finished) {
    // defer holds back the manager call until subscription and repeats it for each subscription;
    // Observable.empty then completes without emitting anything.
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override
      public Observable<Void> call() {
        dailyDripManager.onFlowFinished(finished);
        return Observable.empty();
      }
    });
  }

}
