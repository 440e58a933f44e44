/*
 * Emits a single Boolean that is true when DiscoverManager reports that the player has not opted
 * out; the UseCase base handles scheduling.
 */
package com.meldelix.words2.discover.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPlaySomeoneNewNotifUseCase extends UseCase<Boolean, Void> {
    private DiscoverManager discoverManager;

    @Inject
    public GetPlaySomeoneNewNotifUseCase(DiscoverManager discoverManager,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber")
                                                 Scheduler subscriberScheduler,
                                         @Named("scheduler_observer")
                                                 Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.discoverManager = discoverManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void unused) {
        // defer postpones the opt-out check until each subscription, so every subscriber sees the
        // current setting rather than one read when the observable was built.
        return Observable.defer(this::createOptInObservable);
    }

    private Observable createOptInObservable(){
        // Emits one value and completes.
        return Observable.just(!discoverManager.hasPlayerOptedOut());
    }
}
