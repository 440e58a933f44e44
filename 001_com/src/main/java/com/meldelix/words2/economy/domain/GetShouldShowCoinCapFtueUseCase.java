/*
 * Exposes EconomyManager's should-show-coin-cap-FTUE observable as a use case that takes no
 * parameter.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetShouldShowCoinCapFtueUseCase extends UseCase<Boolean, Void> {
    private EconomyManager economyManager;

    @Inject
    public GetShouldShowCoinCapFtueUseCase(MemoryLeakMonitor memoryLeakMonitor,
            EconomyManager economyManager,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.economyManager = economyManager;
    }

    private Observable<Boolean> fetchShouldShowCoinCapFtue() {
        return economyManager.getShouldShowCoinCapFtue();
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(Void Void) {
        // With defer, getShouldShowCoinCapFtue is called only when a subscriber arrives, and again
        // for each new one. Its observable is passed on unchanged.
        return Observable.defer(this::fetchShouldShowCoinCapFtue);
    }
}
