/*
 * Use case that looks up one inventory item by type. On subscription, buildUseCaseObservable turns
 * the InventoryItemType into its key and returns the repository's observable for that key. The
 * leak monitor and schedulers go to the UseCase base.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.InventoryItem;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.words2.inventory.data.InventoryRepository;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

public class GetInventoryItemUseCase extends UseCase<InventoryItem, InventoryItemType> {

    private InventoryRepository inventoryRepository;

    @Inject
    public GetInventoryItemUseCase(InventoryRepository inventoryRepository,
                                   MemoryLeakMonitor monitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler) {

        super(monitor, subscriberScheduler, observerScheduler);
        this.inventoryRepository = inventoryRepository;
    }

    @Override
    public Observable<InventoryItem> buildUseCaseObservable(InventoryItemType type) {
        // Deferred, so type.getKey() and the repository lookup run on each subscription, not when
        // the observable is built. A null type therefore fails only at subscription.
        return Observable.defer(new Func0<Observable<InventoryItem>>() {
            @Override
            public Observable<InventoryItem> call() {
                return inventoryRepository.getInventoryItemObservable(type.getKey());
            }
        });
    }
}
