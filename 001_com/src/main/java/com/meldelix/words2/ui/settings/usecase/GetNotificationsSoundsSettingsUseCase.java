/*
 * Emits whether notification sounds are enabled, taken from the injected preferences object. The
 * monitor and both schedulers go straight to the UseCase superclass.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.userpreferences.data.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetNotificationsSoundsSettingsUseCase extends UseCase<Boolean, Void> {
    private Words2UserPreferences preferences;

    @Inject
    public GetNotificationsSoundsSettingsUseCase(
            final Words2UserPreferences preferences,
            final MemoryLeakMonitor memoryLeakMonitor,
            final @Named("scheduler_subscriber") Scheduler subScheduler,
            final @Named("scheduler_observer") Scheduler obsScheduler) {
        super(memoryLeakMonitor, subScheduler, obsScheduler);
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void params) {
        // The Void parameter is ignored. defer makes the preference lookup happen on each
        // subscription, yielding one Boolean and then completion.
        return Observable.defer(() -> Observable.just(preferences.areNotificationSoundsEnabled()));
    }
}
