/*
 * Exposes the manager's claimed-status Boolean stream as a use case that takes no parameter.
 */
package com.meldelix.wwf3.dailydrip.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetClaimedStatusUseCase extends UseCase<Boolean, Void> {

  private final W3DailyDripManager dailyDripManager;

  @Inject
  public GetClaimedStatusUseCase(MemoryLeakMonitor monitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler,
      W3DailyDripManager dailyDripManager) {

    super(monitor, subscriberScheduler, observerScheduler);
    this.dailyDripManager = dailyDripManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final Void ignored) {
    // The manager's observable is returned as-is with no defer, so GetClaimedStatusObservable is
    // called when the use case builds its observable, not at subscription.
    return dailyDripManager.GetClaimedStatusObservable();
  }
}
