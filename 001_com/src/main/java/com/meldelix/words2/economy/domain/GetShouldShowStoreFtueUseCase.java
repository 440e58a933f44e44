/*
 * Exposes EconomyManager's shouldShowStoreFtue observable as a use case that takes no parameter.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetShouldShowStoreFtueUseCase extends UseCase<Boolean, Void> {

    private final EconomyManager economyManager;

    @Inject
    public GetShouldShowStoreFtueUseCase(EconomyManager economyManager,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.economyManager = economyManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void aVoid) {
        // The method reference is evaluated by defer at each subscription, so shouldShowStoreFtue
        // is not called while the observable is being built.
        return Observable.defer(economyManager::shouldShowStoreFtue);
    }
}
