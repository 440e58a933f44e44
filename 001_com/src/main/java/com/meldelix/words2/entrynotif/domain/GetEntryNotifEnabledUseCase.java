/*
 * Exposes the user's opt-in to online-friend notifications as an Rx Observable that emits one
 * Boolean. The base UseCase receives the leak monitor and the two named schedulers, and this class
 * only supplies the Observable to run on them.
 */
package com.meldelix.words2.entrynotif.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetEntryNotifEnabledUseCase extends UseCase<Boolean, Void> {
  private RNSettingsManager settingsManager;

  @Inject
  public GetEntryNotifEnabledUseCase(RNSettingsManager settingsManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler useCaseSubscriberScheduler, @Named("scheduler_observer") Scheduler useCaseObserverScheduler) {
    super(memoryLeakMonitor, useCaseSubscriberScheduler, useCaseObserverScheduler);
    this.settingsManager = settingsManager;
  }

  private Observable<Boolean> buildEnabledObservable() {
    // just takes the value already read, so the setting is fixed when this method runs.
    return Observable.just(settingsManager.optedIntoOnlineFriendsNotifs());
  }
  @Override
  public Observable<Boolean> buildUseCaseObservable(Void param) {
    // defer calls the builder again for each subscription, so every subscriber gets the opt-in as
    // it is at subscribe time, not as it was when the Observable was created.
    return Observable.defer(() -> buildEnabledObservable());
  }
}
