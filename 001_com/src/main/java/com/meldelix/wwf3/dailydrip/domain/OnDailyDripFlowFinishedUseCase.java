/*
 * Wraps the manager's flow-finished Boolean stream as a use case with no parameter. The first type
 * argument is the emitted item type.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class OnDailyDripFlowFinishedUseCase extends UseCase<Boolean, Void> {

  private W3DailyDripManager dailyDripManager;

  @Inject
  public OnDailyDripFlowFinishedUseCase(MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler,
      W3DailyDripManager dailyDripManager
      ) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.dailyDripManager = dailyDripManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final Void ignored) {
    // This is returned directly rather than deferred, so getFlowFinishedObservable runs at build
    // time and its items reach subscribers unchanged.
    return dailyDripManager.getFlowFinishedObservable();
  }

}
