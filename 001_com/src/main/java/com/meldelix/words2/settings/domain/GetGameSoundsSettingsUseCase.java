/*
 * Reports whether game sounds are enabled by reading RNSettingsManager.isGameSoundEnabled and
 * emitting that single Boolean. Because of defer, the read happens at each subscription, so a
 * subscriber sees the setting as of subscribing, not as of building the observable.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetGameSoundsSettingsUseCase extends UseCase<Boolean, Void> {

  private RNSettingsManager rnSettingsManager;

  @Inject
  public GetGameSoundsSettingsUseCase(RNSettingsManager rnSettingsManager,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscribeScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, observerScheduler);
    this.rnSettingsManager = rnSettingsManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Void param) {
    return Observable.defer(() -> getGameSoundsEnabled());
  }

  private Observable getGameSoundsEnabled() {
    // just holds the value read at this moment, so a later change to the setting needs a new
    // subscription to be seen.
    return Observable.just(this.rnSettingsManager.isGameSoundEnabled());
  }
}
