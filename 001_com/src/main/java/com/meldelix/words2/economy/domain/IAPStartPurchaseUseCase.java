/*
 * Starts a purchase of the given Package through EconomyManager and emits the Boolean that
 * EconomyManager reports.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Scheduler;

public class IAPStartPurchaseUseCase extends UseCase<Boolean, Package> {

    private final EconomyManager economyManager;

    /**
     * The constructor is package-private, so code outside this package reaches it only through
     * injection or the factory's static helpers.
     */
    @Inject
    IAPStartPurchaseUseCase(EconomyManager economyManager, MemoryLeakMonitor memoryLeakMonitor,
                            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                            @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    private rx.Observable<Boolean> startPurchaseObservable(Package p) {
        return economyManager.startPurchase(p);
    }

    @Override
    public rx.Observable<Boolean> buildUseCaseObservable(Package p) {
        // defer keeps startPurchase from being called until subscription, and every subscription
        // calls it again.
        return rx.Observable.defer(() -> startPurchaseObservable(p));
    }
}
