package com.meldelix.wwf2.free;

import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.economy.usecase.GetPackagesContainingExactlyOneProductUseCase;
import com.meldelix.words2.store.ui.StoreView.StoreViewContext;

/**
 * The request of GetPackagesContainingExactlyOneProductUseCase: the item type to find packages
 * for, and the store screen that asks.
 */
public final class ProductFilterData extends GetPackagesContainingExactlyOneProductUseCase.Data {
    private final InventoryItemType inventoryItemType;
    private final StoreViewContext storeViewContext;

    public ProductFilterData(InventoryItemType inventoryItemType, StoreViewContext storeViewContext) {
        this.inventoryItemType = inventoryItemType;
        this.storeViewContext = storeViewContext;
    }

    @Override
    public InventoryItemType inventoryItemType() {
        return inventoryItemType;
    }

    @Override
    public StoreViewContext storeViewContext() {
        return storeViewContext;
    }
}
