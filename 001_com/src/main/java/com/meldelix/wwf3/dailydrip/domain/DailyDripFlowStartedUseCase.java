/*
 * Tells W3DailyDripManager that the daily drip flow has started, wrapped as a use case that takes
 * no parameter and emits no items.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class DailyDripFlowStartedUseCase extends UseCase<Void, Void> {

  private W3DailyDripManager dailyDripManager;

  @Inject
  public DailyDripFlowStartedUseCase(MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler,
      W3DailyDripManager dailyDripManager
  ) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.dailyDripManager = dailyDripManager;
  }

  @Override
  public Observable<Void> buildUseCaseObservable(final Void ignored) {
    // Through defer, onFlowStarted runs only when the observable is subscribed, once per
    // subscription, and the returned empty observable completes straight away without emitting.
    return Observable.defer(new Func0<Observable<Void>>() {
      @Override
      public Observable<Void> call() {
        dailyDripManager.onFlowStarted();
        return Observable.empty();
      }
    });
  }

}
