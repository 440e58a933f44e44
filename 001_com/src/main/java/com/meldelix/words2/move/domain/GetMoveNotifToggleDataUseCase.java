/*
 * A reactive use case that emits whether the user has opted into move notifications. It reads the
 * flag from RNSettingsManager and passes the two named schedulers and the leak monitor to the
 * UseCase base class.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetMoveNotifToggleDataUseCase extends UseCase<Boolean, Void> {
  private RNSettingsManager settingsManager;

  @Inject
  public GetMoveNotifToggleDataUseCase(
      RNSettingsManager settingsManager,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.settingsManager = settingsManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Void Void) {
    // Deferring postpones the settings read until subscription, so each subscriber sees the flag's
    // value at that moment rather than when the observable was built.
    return Observable.defer(() -> loadToggleData());
  }

  private Observable loadToggleData() {
    // Emits exactly one Boolean and then completes.
    return Observable.just(settingsManager.optedIntoMoveNotifs());
  }
}
