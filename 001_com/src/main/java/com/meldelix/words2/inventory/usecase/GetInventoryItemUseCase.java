/*
 * Looks up a single inventory item by its type. buildUseCaseObservable turns the InventoryItemType
 * into its key and asks InventoryRepository for the observable of that item.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.inventory.InventoryItem;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryRepository;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Func0;

/**
 * The GetInventoryItemUseCase provides an Observable of an InventoryItem associated to an InventoryItemType.
 */
public class GetInventoryItemUseCase extends UseCase<InventoryItem, InventoryItemType> {

    /**
     * Package-private and not final, unlike the collaborators of the other use cases, so code in
     * this package can reassign it after construction.
     */
    InventoryRepository inventoryRepository;

    @Inject
    public GetInventoryItemUseCase(InventoryRepository inventoryRepository, MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);

        this.inventoryRepository = inventoryRepository;
    }

    /**
     * The deferred Func0 runs at each subscription, so type.getKey() and the repository lookup
     * happen once per subscriber. A null type causes a NullPointerException that reaches the
     * subscriber's onError rather than being thrown here.
     */
    @Override
    public Observable<InventoryItem> buildUseCaseObservable(final InventoryItemType type) {
        return Observable.defer(new Func0<Observable<InventoryItem>>() {
            @Override
            public Observable<InventoryItem> call() {

                return inventoryRepository.getInventoryItemObservable(type.getKey());
            }
        });
    }
}
