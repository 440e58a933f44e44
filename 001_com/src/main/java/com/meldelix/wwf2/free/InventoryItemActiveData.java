package com.meldelix.wwf2.free;

import com.meldelix.wfframework.economy.StoreSubtab;
import com.meldelix.wfframework.inventory.InventoryItemType;
import com.meldelix.words2.inventory.usecase.GetInventoryItemActiveUseCase;

/**
 * The request of GetInventoryItemActiveUseCase: the item type and the store subtab it is shown in.
 */
public final class InventoryItemActiveData extends GetInventoryItemActiveUseCase.GetInventoryItemActiveData {
    private final InventoryItemType type;
    private final StoreSubtab subtab;

    /**
     * Neither argument is checked for null, unlike the value classes beside it. A null type or
     * subtab is stored and returned as given.
     */
    public InventoryItemActiveData(InventoryItemType type, StoreSubtab subtab) {
        this.type = type;
        this.subtab = subtab;
    }

    @Override
    public InventoryItemType type() {
        return type;
    }

    @Override
    public StoreSubtab subtab() {
        return subtab;
    }
}
