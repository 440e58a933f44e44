/*
 * Marks the economy repository to force a package fetch, dispatches REFRESH_STORE on the event
 * bus, and emits true. The work sits behind Observable.defer, so building the observable does
 * nothing, and each subscription repeats both side effects.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.eventbus.Event;
import com.meldelix.wwf3.base.eventbus.EventBus;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.data.EconomyRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ForceGetPackagesUseCase extends UseCase<Boolean, Void> {

    private EconomyRepository economyRepository;
    private EventBus eventBus;

    @Inject
    public ForceGetPackagesUseCase(EconomyRepository economyRepository,
                                   MemoryLeakMonitor memoryLeakMonitor,
                                   EventBus eventBus,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyRepository = economyRepository;
        this.eventBus = eventBus;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void noData) {
        // defer postpones forceRefreshPackages until subscription, so an observable that is never
        // subscribed leaves the flag and the store untouched.
        return Observable.defer(() -> forceRefreshPackages());
    }

    private Observable forceRefreshPackages() {
        // The flag is set before the event is dispatched, so a handler that reacts to
        // REFRESH_STORE during dispatch already sees it set.
        this.economyRepository.setForceGetPackages(true);
        eventBus.dispatchEvent(new Event(Event.Type.REFRESH_STORE));
        return Observable.just(true);
    }
}
