/*
 * Records the app-tracking option in user preferences and reports true. setAppTracking does the
 * write and returns Observable.just(true). buildUseCaseObservable wraps a supplier from the lambda
 * factory in Observable.defer, so that supplier runs on each subscription rather than at build
 * time.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.OptimizeAppNotifLambda;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class SetOptimizeAppNofiUseCase extends UseCase<Boolean, Boolean> {
    @Inject
    public SetOptimizeAppNofiUseCase(Words2UserPreferences userPreferences, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscriberScheduler, @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.userPreferences = userPreferences;
    }
    private Words2UserPreferences userPreferences;

    @Override
    public Observable<Boolean> buildUseCaseObservable(Boolean isEnabled) {
        return Observable.defer(OptimizeAppNotifLambda.lambdaFactory$(this, isEnabled));
    }

    public static Observable setAppTracking(SetOptimizeAppNofiUseCase soanuc, Boolean isEnabled) {
        // The write completes before the Observable is created. The true that follows only signals
        // that the setter returned normally.
        soanuc.userPreferences.setAppTrackingOption(isEnabled);
        return Observable.just(true);
    }
}
