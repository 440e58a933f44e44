/*
 * Emits the app tracking option stored in user preferences as one Boolean, read afresh each time
 * the observable is subscribed.
 */
package com.meldelix.words2.ui.settings.usecase;

import com.meldelix.words2.datamodel.Words2UserPreferences;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetOptimizeAppNotifUseCase extends UseCase<Boolean, Void> {
    private Words2UserPreferences preferences;

    @Inject
    public GetOptimizeAppNotifUseCase(
            final Words2UserPreferences preferences,
            final MemoryLeakMonitor memoryLeakMonitor,
            final @Named("scheduler_subscriber") Scheduler subScheduler,
            final @Named("scheduler_observer") Scheduler obsScheduler) {
        super(memoryLeakMonitor, subScheduler, obsScheduler);
        this.preferences = preferences;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void params) {
        // Because the read sits inside defer, building the observable touches no preferences. A
        // change saved between two subscriptions shows up in the second one.
        return Observable.defer(() -> Observable.just(preferences.getAppTrackingOption()));
    }
}
