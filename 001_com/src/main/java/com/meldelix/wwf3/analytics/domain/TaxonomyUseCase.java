/*
 * Use case that sends a Words2ZTrackEvent through Words2ZTrackHelper.logEvent. The leak monitor
 * and the subscribe and observe schedulers are handed to the UseCase base class.
 */
package com.meldelix.wwf3.analytics.domain;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class TaxonomyUseCase extends UseCase<Void, Words2ZTrackEvent> {
    public Words2ZTrackHelper helper;

    @Inject
    public TaxonomyUseCase(Words2ZTrackHelper helper,
                           MemoryLeakMonitor memoryLeakMonitor,
                           @Named("scheduler_subscriber") Scheduler subscribeScheduler,
                           @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscribeScheduler, observeScheduler);
        this.helper = helper;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Words2ZTrackEvent trackEvent) {
        // Returns the helper's observable unchanged; the schedulers given to the base class are
        // not applied in this method.
        return helper.logEvent(trackEvent);
    }

}
