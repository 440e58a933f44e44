/*
 * Answers whether EconomyManager reports a given inventory item type as enabled, emitting that
 * single Boolean. The item type is the use case parameter, and the check is deferred until
 * subscription.
 */
package com.meldelix.words2.economy.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryItemType;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetPowerupEnabledUseCase extends UseCase<Boolean, InventoryItemType> {

    private EconomyManager economyManager;

    @Inject
    public GetPowerupEnabledUseCase(MemoryLeakMonitor memoryLeakMonitor,
                                    EconomyManager economyManager,
                                    @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                    @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.economyManager = economyManager;
    }

    /**
     * Observable.just takes a value that is already computed, so isProductEnabled runs as soon as
     * this method is called. That is why the call is wrapped in defer below.
     */
    private Observable<Boolean> isPowerupEnabled(InventoryItemType InventoryItemType) {
        // Call EconomyManager here to check if the powerup is enabled
        return Observable.just(economyManager.isProductEnabled(InventoryItemType));
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(InventoryItemType inventoryItemType) {
        // defer runs isPowerupEnabled only at subscription and again for every new subscriber, so
        // each one sees the enabled state at that moment rather than at build time.
        return Observable.defer(() -> isPowerupEnabled(inventoryItemType));
    }
}
