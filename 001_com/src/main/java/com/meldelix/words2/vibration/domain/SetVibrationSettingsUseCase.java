/*
 * Writes the vibration on/off choice to RNSettingsManager inside an Observable that emits true
 * once the write is done, passing the leak monitor and the schedulers to the UseCase base class.
 */
package com.meldelix.words2.vibration.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetVibrationSettingsUseCase extends UseCase<Boolean, Boolean> {
    private RNSettingsManager settingsManager;

    @Inject
    public SetVibrationSettingsUseCase(RNSettingsManager settingsManager,
                                       MemoryLeakMonitor leakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(leakMonitor, subscriberScheduler, observerScheduler);
        this.settingsManager = settingsManager;
    }
    
    @Override
    public Observable<Boolean> buildUseCaseObservable(final Boolean isVibrationEnabled) {
        // Because of defer, the setting changes only when the observable is subscribed, once per
        // subscription; buildUseCaseObservable(false) alone changes nothing, while subscribing
        // calls setVibrationEnabled(false) and emits true.
        return Observable.defer(() -> applyVibrationSettings(isVibrationEnabled));
    }

    private Observable applyVibrationSettings(Boolean isVibrationEnabled) {
        this.settingsManager.setVibrationEnabled(isVibrationEnabled);
        return Observable.just(true);
    }
}
