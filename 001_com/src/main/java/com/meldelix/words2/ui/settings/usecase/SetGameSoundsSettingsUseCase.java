/*
 * Switches game sounds on or off through the injected settings manager and emits true. The write
 * happens only when the observable is subscribed.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetGameSoundsSettingsUseCase extends UseCase<Boolean, Boolean> {

  private RNSettingsManager preferences;

  @Inject
  public SetGameSoundsSettingsUseCase(
      RNSettingsManager preferences,
      MemoryLeakMonitor memoryLeakMonitor,
      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
      @Named("scheduler_observer") Scheduler observerScheduler) {
    // The leak monitor and both named schedulers go only to the UseCase superclass; this class
    // keeps the settings manager.
    super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

    this.preferences = preferences;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Boolean data) {
    // defer delays the write until subscription, and each subscription writes again.
    return Observable.defer(() -> applySoundsEnabled(this, data));
  }

  public static Observable applySoundsEnabled(
      SetGameSoundsSettingsUseCase setGameSoundsSettingsUseCase, Boolean data) {
    setGameSoundsSettingsUseCase.preferences.setGameSoundEnabled(data);
    // Always emits true rather than the stored setting; passing false still yields true.
    return Observable.just(true);
  }
}
