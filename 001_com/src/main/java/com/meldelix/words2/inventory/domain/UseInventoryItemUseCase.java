/*
 * Turns a UseInventoryItemData into a Boolean observable by handing it straight to
 * InventoryManager.useInventoryItem. The leak monitor and the two named schedulers go to the base
 * UseCase.
 */
package com.meldelix.words2.inventory.domain;

import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.inventory.data.UseInventoryItemDatas;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class UseInventoryItemUseCase extends UseCase<Boolean, UseInventoryItemDatas.UseInventoryItemData> {

    private final InventoryManager inventoryManager;

    @Inject
    public UseInventoryItemUseCase(final InventoryManager inventoryManager,
                                   final MemoryLeakMonitor memoryLeakMonitor,
                                   @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                   @Named("scheduler_observer") final Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final UseInventoryItemDatas.UseInventoryItemData useInventoryItemData) {
        // There is no defer here, unlike the toggle use case, so the manager method runs as soon
        // as the observable is built. The second argument is always true on this path.
        return this.inventoryManager.useInventoryItem(useInventoryItemData, true);
    }
}
