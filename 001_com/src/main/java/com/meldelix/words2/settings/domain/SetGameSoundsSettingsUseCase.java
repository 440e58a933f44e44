/*
 * Stores the game-sound setting through RNSettingsManager and then emits Boolean.TRUE. The emitted
 * value is TRUE whatever was stored, so it only marks that the write finished.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetGameSoundsSettingsUseCase extends UseCase<Boolean, Boolean> {

  private RNSettingsManager rnSettingsManager;

  @Inject
  public SetGameSoundsSettingsUseCase(RNSettingsManager rnSettingsManager,
      MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscribeScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, observerScheduler);
    this.rnSettingsManager = rnSettingsManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Boolean param) {
    // Because of defer, building the observable writes nothing. The setting changes only when
    // something subscribes, and it is written again on every further subscription.
    return Observable.defer(() -> setGameSoundsEnabled(param));
  }

  private Observable setGameSoundsEnabled(Boolean enabled) {
    this.rnSettingsManager.setGameSoundEnabled(enabled);
    return Observable.just(Boolean.TRUE);
  }
}
