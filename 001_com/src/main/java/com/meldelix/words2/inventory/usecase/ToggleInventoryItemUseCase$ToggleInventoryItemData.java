package com.meldelix.words2.inventory.usecase;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.wwf2.free.ToggleInventoryItemDataImpl;

/**
 * Value holder for one toggle request. Build instances through create rather than subclassing.
 */
public abstract class ToggleInventoryItemUseCase$ToggleInventoryItemData {
    public abstract InventoryItemType type();

    public abstract Product product();

    public abstract StoreSubtab subtab();

    /**
     * The only factory shown. It returns the concrete implementation, so callers depend only on
     * this abstract type.
     */
    public static ToggleInventoryItemUseCase$ToggleInventoryItemData create(InventoryItemType type, Product product, StoreSubtab subtab) {
        return new ToggleInventoryItemDataImpl(type, product, subtab);
    }
}
