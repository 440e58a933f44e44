/*
 * Exposes toggling one inventory item as a reactive use case. Callers pack an item type, product
 * and store subtab into ToggleInventoryItemData. The observable built from that data forwards
 * those three values to the inventory manager. The UseCase base gets the leak monitor and the
 * subscribe and observe schedulers from the constructor.
 */
package com.meldelix.words2.inventory.usecase;
import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.ToggleInventoryItemDataImpl;

import com.meldelix.wfframework.inventory.InventoryManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.presenter.UseCase;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

public class ToggleInventoryItemUseCase extends UseCase<Boolean, ToggleInventoryItemUseCase.ToggleInventoryItemData> {

    private final InventoryManager inventoryManager;

    @Inject
    public ToggleInventoryItemUseCase(InventoryManager inventoryManager, MemoryLeakMonitor memoryLeakMonitor, @Named("scheduler_subscriber") Scheduler subscribeOnScheduler, @Named("scheduler_observer") Scheduler observeOnScheduler) {
        super(memoryLeakMonitor, subscribeOnScheduler, observeOnScheduler);
        this.inventoryManager = inventoryManager;
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(ToggleInventoryItemUseCase.ToggleInventoryItemData data) {
        // Observable.defer delays the manager call until subscription. Building the observable
        // therefore does nothing by itself, and each new subscription calls toggleInventoryItem
        // again.
        return Observable.defer(() -> toggleInventoryItem(this, data));
    }

    /**
     * Reads the manager from the instance passed in rather than from this, and passes type,
     * product and subtab in that order.
     */
    public static Observable toggleInventoryItem(ToggleInventoryItemUseCase toggleInventoryItemUseCase, ToggleInventoryItemUseCase.ToggleInventoryItemData data) {
        return toggleInventoryItemUseCase.inventoryManager.toggleInventoryItem(data.type(), data.product(), data.subtab());
    }

    public abstract static class ToggleInventoryItemData {
        public abstract InventoryItemType type();

        public abstract Product product();

        public abstract StoreSubtab subtab();

        /**
         * Returns a ToggleInventoryItemDataImpl, so callers never have to name the implementing
         * class.
         */
        public static ToggleInventoryItemData create(InventoryItemType type, Product product, StoreSubtab subtab) {
            return new ToggleInventoryItemDataImpl(type, product, subtab);
        }
    }
}
