/*
 * Writes the notification-sound setting through RNSettingsManager when subscribed and emits
 * Boolean.TRUE, the same fixed value whether the setting is enabled or disabled.
 */
package com.meldelix.words2.settings.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetNotificationsSoundsSettingsUseCase extends UseCase<Boolean, Boolean> {

  private RNSettingsManager rnSettingsManager;

  @Inject
  public SetNotificationsSoundsSettingsUseCase(RNSettingsManager rnSettingsManager,
      MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscribeScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    super(memoryLeakMonitor, subscribeScheduler, observerScheduler);
    this.rnSettingsManager = rnSettingsManager;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Boolean param) {
    // The write sits inside defer, so building the observable changes nothing, and each
    // subscription performs the write again with the same param.
    return Observable.defer(() -> setNotificationSoundsEnabled(param));
  }

  private Observable setNotificationSoundsEnabled(Boolean enabled) {
    this.rnSettingsManager.setNotificationSoundEnabled(enabled);
    // TRUE only signals that setNotificationSoundEnabled returned; it does not echo the stored
    // value.
    return Observable.just(Boolean.TRUE);
  }
}
