package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.Product;
import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.usecase.ToggleInventoryItemUseCase;

/**
 * The request of ToggleInventoryItemUseCase: the item type, the product to switch on or off, and
 * the store subtab it is shown in.
 */
public final class ToggleInventoryItemDataImpl extends ToggleInventoryItemUseCase.ToggleInventoryItemData {
    private final InventoryItemType type;
    private final Product product;
    private final StoreSubtab subtab;

    /**
     * No null checks are made, so any of the three may be null. This class defines no equals,
     * hashCode or toString of its own.
     */
    public ToggleInventoryItemDataImpl(InventoryItemType type, Product product, StoreSubtab subtab) {
        this.type = type;
        this.product = product;
        this.subtab = subtab;
    }

    @Override
    public InventoryItemType type() {
        return type;
    }

    @Override
    public Product product() {
        return product;
    }

    @Override
    public StoreSubtab subtab() {
        return subtab;
    }
}
