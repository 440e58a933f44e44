/*
 * Answers whether an inventory item of a given type is active for a store subtab, as a UseCase
 * emitting Boolean. Callers wrap the type and subtab in GetInventoryItemActiveData through its
 * create method, and buildUseCaseObservable forwards both to InventoryManager.
 */
package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;
import com.meldelix.wwf2.free.InventoryItemActiveData;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class GetInventoryItemActiveUseCase extends UseCase<Boolean, GetInventoryItemActiveUseCase.GetInventoryItemActiveData> {

    private final InventoryManager inventoryManager;

    @Inject
    public GetInventoryItemActiveUseCase(InventoryManager inventoryManager, MemoryLeakMonitor memoryLeakMonitor,
                                         @Named("scheduler_subscriber") Scheduler subscriberScheduler,
                                         @Named("scheduler_observer") Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    /**
     * Observable.defer delays reading data and calling getInventoryItemActive until subscription,
     * and repeats both for each subscriber. A null data therefore fails when subscribed, arriving
     * through onError rather than at build time.
     */
    @Override
    public Observable<Boolean> buildUseCaseObservable(final GetInventoryItemActiveData data) {
        return Observable.defer(() -> {
            return this.inventoryManager.getInventoryItemActive(data.type(), data.subtab());
        });
    }

    /**
     * Input pair for this use case. Its accessors are abstract, and create returns an
     * InventoryItemActiveData built from the given type and subtab.
     */
    public static abstract class GetInventoryItemActiveData {
        public abstract InventoryItemType type();

        public abstract StoreSubtab subtab();

        public static GetInventoryItemActiveUseCase.GetInventoryItemActiveData create(InventoryItemType type, StoreSubtab subtab) {
            return new InventoryItemActiveData(type, subtab);
        }
    }
}
