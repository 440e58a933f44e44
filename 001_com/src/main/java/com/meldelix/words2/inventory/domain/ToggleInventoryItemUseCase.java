/*
 * Wraps the toggling of one inventory item in the UseCase pipeline. Callers pass a
 * ToggleInventoryItemData holding the item type, product and store subtab, and
 * buildUseCaseObservable forwards those three values to InventoryManager.toggleInventoryItem. The
 * base UseCase receives the leak monitor and the two named schedulers; this class does not use
 * them directly.
 */
package com.meldelix.words2.inventory.domain;

import com.google.auto.value.AutoValue;
import com.meldelix.wwf3.base.fragmentmvp.UseCase;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.economy.domain.Product;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.ToggleInventoryItemDataValue;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Scheduler;

/**
 * Use case toggling an Inventory Item through the InventoryManager.
 */

public class ToggleInventoryItemUseCase extends UseCase<Boolean, ToggleInventoryItemUseCase.ToggleInventoryItemData> {

    /**
     * Receives every toggle request; the class keeps no other state.
     */
    private final InventoryManager inventoryManager;

    /**
     * Immutable parameter bundle. create is the only shown way to build one, and it fills the
     * three accessors in type, product, subtab order.
     */
    @AutoValue
    public static abstract class ToggleInventoryItemData {
        public abstract InventoryItemType type();

        public abstract Product product();

        public abstract StoreSubtab subtab();

        public static ToggleInventoryItemData create(InventoryItemType type, Product product, StoreSubtab storeSubtab) {
            return new ToggleInventoryItemDataValue(type, product, storeSubtab);
        }
    }

    @Inject
    public ToggleInventoryItemUseCase(final InventoryManager inventoryManager,
                                      final MemoryLeakMonitor memoryLeakMonitor,
                                      @Named("scheduler_subscriber") final Scheduler subscriberScheduler,
                                      @Named("scheduler_observer") final Scheduler observerScheduler) {
        super(memoryLeakMonitor, subscriberScheduler, observerScheduler);
        this.inventoryManager = inventoryManager;
    }

    private Observable toggleInventoryItem(final ToggleInventoryItemData toggleInventoryItemData) {
        return this.inventoryManager.toggleInventoryItem(toggleInventoryItemData.type(), toggleInventoryItemData.product(), toggleInventoryItemData.subtab());
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(final ToggleInventoryItemData toggleInventoryItemData) {
        // defer postpones the InventoryManager call until subscription, so building the observable
        // does no work, and each new subscription toggles again.
        return Observable.defer(() -> this.toggleInventoryItem(toggleInventoryItemData));
    }

}
