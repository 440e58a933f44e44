/*
 * A reactive use case that stores the user's move-notification opt-in through RNSettingsManager.
 * It reports completion by emitting true. Schedulers and the leak monitor go to the UseCase base
 * class.
 */
package com.meldelix.words2.move.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetMoveNotifToggleDataUseCase extends UseCase<Boolean, Boolean> {
  private RNSettingsManager settingsManager;

  @Inject
  public SetMoveNotifToggleDataUseCase(
      RNSettingsManager settingsManager,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
    this.settingsManager = settingsManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final Boolean data) {
    // Deferring means the setting is written only when the observable is subscribed, and it is
    // written again on each separate subscription.
    return Observable.defer(() -> setToggleData(data));
  }

  private Observable setToggleData(Boolean data) {
    // The Boolean is passed to the settings manager as received, so a null argument reaches it
    // unchanged.
    this.settingsManager.setOptedIntoMoveNotifs(data);
    // Emits true whether the stored value was true or false; the emission only signals that the
    // write call returned.
    return Observable.just(true);
  }
}
