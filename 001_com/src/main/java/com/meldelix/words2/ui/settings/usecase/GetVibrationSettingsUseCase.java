/*
 * Emits whether vibration is enabled. It reads the injected preferences inside a deferred
 * observable, so the value reflects the moment of subscription.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetVibrationSettingsUseCase extends UseCase<Boolean, Void> {
    private Words2UserPreferences preferences;

    @Inject
    public GetVibrationSettingsUseCase(
            final Words2UserPreferences preferences,
            final MemoryLeakMonitor memoryLeakMonitor,
            final @Named("scheduler_subscriber") Scheduler subScheduler,
            final @Named("scheduler_observer") Scheduler obsScheduler) {
        super(memoryLeakMonitor, subScheduler, obsScheduler);
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void params) {
        // The params argument is unused and can only be null. One Boolean is emitted, then the
        // stream completes.
        return Observable.defer(() -> Observable.just(preferences.isVibrationEnabled()));
    }
}
