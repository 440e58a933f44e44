/*
 * Adapts the inventory manager's use-item call to the UseCase base class. The base receives the
 * leak monitor and the subscribe and observe schedulers.
 */
package com.meldelix.words2.inventory.usecase;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.wfframework.inventory.UseInventoryItemDatas.UseInventoryItemData;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class UseInventoryItemUseCase extends UseCase<Boolean, UseInventoryItemDatas.UseInventoryItemData> {

    private final InventoryManager inventoryManager;

    @Inject
    public UseInventoryItemUseCase(InventoryManager inventoryManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscribeOnScheduler, @Named("scheduler_observer") Scheduler observeOnScheduler) {
        super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(UseInventoryItemDatas.UseInventoryItemData data) {
        // Unlike the toggle use case, this call is not deferred: the manager is called as soon as
        // the observable is built. The flag passed with the data is always true.
        return this.inventoryManager.useInventoryItem(data, true);
    }
}
