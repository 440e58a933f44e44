/*
 * Reads whether vibration is enabled in RNSettingsManager and exposes the answer as a one-value
 * Observable, handing the leak monitor and both schedulers to the UseCase base class.
 */
package com.meldelix.words2.vibration.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetVibrationSettingsUseCase extends UseCase<Boolean, Void> {
    private RNSettingsManager settingsManager;

    @Inject
    public GetVibrationSettingsUseCase(RNSettingsManager settingsManager,
                                       MemoryLeakMonitor leakMonitor,
                                       @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                       @Named("scheduler_observer") Scheduler observerScheduler) {
        super(leakMonitor, subscriberScheduler, observerScheduler);
        this.settingsManager = settingsManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final Void param) {
        // defer delays the read until subscription, so each subscriber sees the setting as it
        // stands at that moment rather than when the observable was built; the Void parameter is
        // ignored.
        return Observable.defer(this::getVibrationSettingsObservable);
    }

    private Observable getVibrationSettingsObservable() {
        return Observable.just(settingsManager.isVibrationEnabled());
    }
}
