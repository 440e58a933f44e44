/*
 * Sends one analytics event. buildUseCaseObservable hands the event to the track helper's logEvent
 * and returns its Void observable. The inherited execute methods then subscribe it with the
 * injected schedulers and leak monitor.
 */
package com.meldelix.words2.presenter;

import com.meldelix.wwf3.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class TaxonomyUseCase extends UseCase<Void, Words2ZTrackEvent> {
    private Words2ZTrackHelper trackHelper;

    @Inject
    public TaxonomyUseCase(Words2ZTrackHelper trackHelper, MemoryLeakMonitor memoryLeakMonitor,
                           @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                           @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.trackHelper = trackHelper;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Words2ZTrackEvent event) {
        // Void items carry no value, so callers only observe completion or error.
        return this.trackHelper.logEvent(event);
    }
}
