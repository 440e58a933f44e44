/*
 * Use case that saves the user's app tracking opt-in to Words2UserPreferences and then emits true;
 * the schedulers and leak monitor go only to the UseCase superclass.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetOptimizeAppNofiUseCase extends UseCase<Boolean, Boolean> {
    private Words2UserPreferences userPreferences;

    @Inject
    public SetOptimizeAppNofiUseCase(Words2UserPreferences userPreferences,
                                     MemoryLeakMonitor memoryLeakMonitor,
                                     @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                     @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean isAppTrackingOn) {
        // Wrapped in defer so the preference is written only when the observable is subscribed,
        // once per subscription; building it alone changes nothing.
        return Observable.defer(() -> saveAppTrackingOption(isAppTrackingOn));
    }

    private Observable saveAppTrackingOption(Boolean isAppTrackingOn) {
        userPreferences.setAppTrackingOption(isAppTrackingOn);
        // Emits true whatever value was saved, false included, so the result signals completion
        // rather than the new setting.
        return Observable.just(true);
    }
}
