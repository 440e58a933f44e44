/*
 * Records whether the user opts into word-of-the-day notifications through the injected settings
 * manager. buildUseCaseObservable defers to a factory that calls the static
 * applyWordOfTheDayNotifSetting, which sets the flag and emits true. Nothing is written until the
 * observable is subscribed.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.reactnative.RNSettingsManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetWOTDNotifToggleUseCase extends UseCase<Boolean, Boolean> {

  private RNSettingsManager preferences;

  @Inject
  public SetWOTDNotifToggleUseCase(RNSettingsManager preferences, MemoryLeakMonitor leakMonitor,
                         @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
    super(leakMonitor, subscriberScheduler, observerScheduler);
    this.preferences = preferences;
  }

  @Override
  public Observable<Boolean> buildUseCaseObservable(Boolean val) {
    return Observable.defer(WOTDNotifToggleDeferFactory.lambdaFactory$(this, val));
  }

  /**
   * Emits true regardless of val, so a subscriber learns only that the write returned without
   * throwing.
   */
  public static Observable applyWordOfTheDayNotifSetting(SetWOTDNotifToggleUseCase useCase, Boolean val){
    useCase.preferences.setOptedIntoWordOfTheDayNotifs(val);
    return Observable.just(true);
  }
}
