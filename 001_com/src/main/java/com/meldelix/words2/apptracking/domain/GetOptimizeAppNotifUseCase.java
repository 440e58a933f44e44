/*
 * Use case that emits the user's app tracking opt-in flag from Words2UserPreferences as a single
 * Boolean; the schedulers and memory leak monitor are only handed to the UseCase superclass.
 */
package com.meldelix.words2.apptracking.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetOptimizeAppNotifUseCase extends UseCase<Boolean, Void> {
    private Words2UserPreferences userPreferences;

    @Inject
    public GetOptimizeAppNotifUseCase(Words2UserPreferences userPreferences,
                                      MemoryLeakMonitor memoryLeakMonitor,
                                      @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                      @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void param) {
        // defer reads the preference when each subscriber subscribes, not when the observable is
        // built, so a later subscription sees a changed value.
        return Observable.defer(this::fetchAppTrackingOption);
    }

    private Observable fetchAppTrackingOption() {
        return Observable.just(userPreferences.getAppTrackingOption());
    }
}
