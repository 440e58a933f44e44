/*
 * Saves the user's vibration on/off choice into the injected user preferences when an Rx pipeline
 * subscribes. buildUseCaseObservable wraps the work in Observable.defer, and the deferred factory
 * calls the static applyVibrationSetting with this instance and the value. That method writes the
 * preference and emits true.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.VibrationSettingsDeferFactory;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetVibrationSettingsUseCase extends UseCase<Boolean, Boolean> {

  private Words2UserPreferences preferences;

  @Inject
  public SetVibrationSettingsUseCase(Words2UserPreferences preferences, MemoryLeakMonitor leakMonitor,
                         @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
    super(leakMonitor, subscriberScheduler, observerScheduler);
    this.preferences = preferences;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(final Boolean val) {
   // Because of the deferral, building the observable writes nothing, and each subscription writes
   // the preference again.
   return Observable.defer(VibrationSettingsDeferFactory.lambdaFactory$(this, val));
  }

  /**
   * Static, so it reaches the private field through the passed instance. It emits true whatever
   * was stored: a val of false still yields true.
   */
  public static Observable applyVibrationSetting(SetVibrationSettingsUseCase useCase, Boolean val){
    useCase.preferences.setVibrationEnabled(val);
    return Observable.just(true);
  }
}
