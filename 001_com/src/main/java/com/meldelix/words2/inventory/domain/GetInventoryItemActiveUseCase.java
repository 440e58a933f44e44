/*
 * Use case that reports whether an inventory item is active for a store subtab. The caller packs
 * an InventoryItemType and a StoreSubtab into GetInventoryItemActiveData. buildUseCaseObservable
 * then defers a call to InventoryManager.getInventoryItemActive with those two values until
 * subscription.
 */
package com.meldelix.words2.inventory.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.GetInventoryItemActiveDataImpl;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetInventoryItemActiveUseCase extends UseCase<Boolean, GetInventoryItemActiveUseCase.GetInventoryItemActiveData> {

    private final InventoryManager inventoryManager;

    @Inject
    public GetInventoryItemActiveUseCase(InventoryManager inventoryManager,
                                         MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    private Observable observeInventoryItemActive(GetInventoryItemActiveData data) {
        return inventoryManager.getInventoryItemActive(data.type(), data.subtab());
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(GetInventoryItemActiveData data) {
        // defer moves the manager call to each subscription, so building the observable has no
        // side effect, and every subscriber triggers a fresh lookup with the same data.
        return Observable.defer(() -> observeInventoryItemActive(data));
    }

    @AutoValue
    public static abstract class GetInventoryItemActiveData {
        public abstract InventoryItemType type();
        public abstract StoreSubtab subtab();

        /**
         * Pairs one item type with one subtab for a single request.
         */
        public static GetInventoryItemActiveData create(InventoryItemType type, StoreSubtab subtab) {
            return new GetInventoryItemActiveDataImpl(type, subtab);
        }
    }
}
