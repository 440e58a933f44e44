/*
 * Wraps InventoryManager.refreshInventoryItems as a UseCase, so callers run the full inventory
 * fetch-and-apply through the base class with the injected subscriber and observer schedulers. The
 * observable it builds completes without emitting items.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class RefreshInventoryItemsUseCase extends UseCase<Void, Void> {
    private InventoryManager inventoryManager;

    @Inject
    public RefreshInventoryItemsUseCase(
            InventoryManager inventoryManager,
            MemoryLeakMonitor memoryLeakMonitor,
            @Named("scheduler_subscriber") Scheduler subscriberScheduler,
            @Named("scheduler_observer") Scheduler observeScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observeScheduler);

        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Void> buildUseCaseObservable(Void unused) {
        // The Void parameter is ignored; each subscription starts a new fetch.
        return inventoryManager.refreshInventoryItems();
    }
}
