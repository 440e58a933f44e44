/*
 * Runs a package purchase as a UseCase. It hands the base class the leak monitor and the named
 * subscriber and observer schedulers.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class PurchasePackageUseCase extends UseCase<Package, Package> {
    private final EconomyManager economyManager;

    @Inject
    PurchasePackageUseCase(EconomyManager economyManager,
                           MemoryLeakMonitor memoryLeakMonitor,
                           @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                           @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.economyManager = economyManager;
    }

    /**
     * Returns a raw Observable, which buildUseCaseObservable passes on as Observable<Package>
     * through an unchecked conversion.
     */
    private Observable purchasePackage(Package currentPackage) {
        return economyManager.purchasePackage(currentPackage);
    }

    @Override
    public Observable<Package> buildUseCaseObservable(Package currentPackage) {
        // defer postpones the EconomyManager call until subscription. Building the observable
        // starts no purchase, and each new subscription calls purchasePackage again.
        return Observable.defer(() -> purchasePackage(currentPackage));
    }
}
